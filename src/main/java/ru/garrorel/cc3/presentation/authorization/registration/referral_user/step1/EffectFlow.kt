package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a new collection of source, routed through a CancelActionCollector.
 */
internal class EffectFlow(
    private val source: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel
) : Flow<ReducerEffectUnit<State, Effect>> {
    override suspend fun collect(collector: FlowCollector<ReducerEffectUnit<State, Effect>>) {
        source.collect(CancelActionCollector(collector, viewModel))
    }
}
