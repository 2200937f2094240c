/*
 * Maps each KeyboardActionNextIntent to the effect viewModel.effect builds from
 * MoveFocusEffectFactory, then emits it to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class NextActionCollector<T>(
    private val collector: FlowCollector<ReducerEffectUnit<State, Effect>>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNUSED_VARIABLE")
        val intent = value as Intent.KeyboardActionNextIntent
        collector.emit(viewModel.effect(MoveFocusEffectFactory))
    }
}
