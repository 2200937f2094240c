/*
 * Adapts the e-mail check result flow: collecting it passes every upstream value to a new
 * NextClickEmailCheckCollector, which emits a view model snapshot built from NextEffectSnapshot.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps e-mail check results to state/effects pairs. */
class NextClickEmailCheckFlow(
    private val flow: Flow<Any?>,
    private val model: RegistrationReferralStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Upstream values must be Unit, because the collector casts them.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(NextClickEmailCheckCollector(collector, model))
    }
}
