/*
 * Maps each ClickButtonCancelIntent to the effect viewModel.effect builds from
 * NavigateToRegistrationNewEffectFactory, then emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class CancelActionCollector<T>(
    private val collector: FlowCollector<ReducerEffectUnit<State, Effect>>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNUSED_VARIABLE")
        val intent = value as Intent.ClickButtonCancelIntent
        collector.emit(viewModel.effect(NavigateToRegistrationNewEffectFactory))
    }
}
