/*
 * Takes each email text intent, wraps it with the view model in a ChangeEmailState, and emits
 * downstream the pair that viewModel.state returns for it.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeEmailStateFlowCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.ChangeTextEmailIntent> {
    override suspend fun emit(
        value: Intent.ChangeTextEmailIntent
    ) {
        // Emit suspends until downstream accepts the pair, so intents are handled one at a time
        // and in order.
        downstream.emit(viewModel.state(ChangeEmailState(value, viewModel)))
    }
}
