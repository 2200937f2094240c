/*
 * Wraps a source intent flow so that collecting it emits one focus-clearing pair per intent,
 * produced by ClickOutsideTextFieldCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickOutsideTextFieldFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call collects the source flow anew and suspends until it completes.
        flow.collect(ClickOutsideTextFieldCollector(collector, viewModel))
    }

}
