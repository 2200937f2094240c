/*
 * Answers each dismiss-dialog intent by emitting the view model's state update for
 * HideErrorDialogState; the cast requires the source to carry only that intent.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class DismissDialogErrorCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val intent = value as Intent.DismissDialogErrorIntent
        collector.emit(viewModel.state(HideErrorDialogState))
    }
}
