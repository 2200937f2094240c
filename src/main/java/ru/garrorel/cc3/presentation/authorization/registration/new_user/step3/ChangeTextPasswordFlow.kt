/*
 * Adapts an intent stream into state-and-effects pairs by routing every collected value through
 * ChangeTextPasswordCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPasswordFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call starts a new collection of the source flow and suspends until that
        // flow completes.
        flow.collect(ChangeTextPasswordCollector(collector, viewModel))
    }

}
