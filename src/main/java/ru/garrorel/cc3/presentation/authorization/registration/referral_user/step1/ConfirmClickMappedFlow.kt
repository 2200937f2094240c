/*
 * Wraps an upstream flow so that collecting it routes every value through a new
 * ConfirmClickCollector, which emits the matching state/effects pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps confirm-button clicks to state/effects pairs. */
class ConfirmClickMappedFlow(
    private val flow: Flow<Any?>,
    private val model: RegistrationReferralStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until collect is called, and each call collects the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(ConfirmClickCollector(collector, model))
    }
}
