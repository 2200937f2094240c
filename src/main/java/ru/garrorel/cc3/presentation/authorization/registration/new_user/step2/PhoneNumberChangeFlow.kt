/*
 * On every collect, runs the upstream intents through a new PhoneNumberChangeCollector that emits
 * the resulting state pairs to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberChangeFlow(
    private val upstream: Flow<Intent>,
    private val model: RegistrationNewStep2ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream may carry only phone number change intents, or the collector's cast fails.
        upstream.collect(PhoneNumberChangeCollector(collector, model))
    }
}
