/*
 * Cold flow that turns each intent from source into the clear-focus effect by way of
 * DoneActionCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DoneActionFlow(
    private val source: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<ReducerEffectUnit<State, Effect>> {
    override suspend fun collect(collector: FlowCollector<ReducerEffectUnit<State, Effect>>) {
        // Each collect wraps the caller's collector in a fresh DoneActionCollector and suspends
        // until source completes. Source must emit only KeyboardActionDoneIntent values, or the
        // cast throws.
        source.collect(DoneActionCollector(collector, viewModel))
    }
}
