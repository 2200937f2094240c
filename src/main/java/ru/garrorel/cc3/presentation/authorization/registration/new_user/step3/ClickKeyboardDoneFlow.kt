/*
 * Wraps a source intent flow so that collecting it emits, for each intent, the focus-clearing pair
 * produced by ClickKeyboardDoneCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickKeyboardDoneFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Suspends until the source flow completes.
        flow.collect(ClickKeyboardDoneCollector(collector, viewModel))
    }

}
