package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream value to a state/effects pair for the view model. */
class ConfirmClickFlow(
    private val flow: Flow<Any?>,
    private val model: RegistrationReferralStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Cold flow: every collect call collects the upstream flow again through a fresh
     * ConfirmClickCollector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(ConfirmClickCollector(collector, model))
    }
}
