/*
 * Maps each upstream value to one reducer-and-effects pair from the view model and emits it
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ClickTabStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Each tab click becomes a state reducer with its effects
        val intent = value as Intent.ClickTabIntent
        val result = viewModel.state(SelectTabState(intent))
        downstream.emit(result)
    }
}
