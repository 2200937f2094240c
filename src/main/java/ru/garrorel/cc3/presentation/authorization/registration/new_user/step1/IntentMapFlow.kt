/*
 * Adapts an untyped upstream into a flow of state and effect pairs by handing each element to
 * IntentMapCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentMapFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each collect call starts its own collection of upstream with a new IntentMapCollector.
        upstream.collect(IntentMapCollector(collector = collector, viewModel = viewModel))
    }
}
