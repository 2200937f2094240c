/*
 * Handles a rejected code entry: it stores the typed text in state, then emits
 * NavigateToErrorEffect, so the state pair always goes out before the error effect pair.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextCodeErrorCollector(
    private val model: CodePasswordConfirmViewModel,
    private val intent: Intent.ChangeTextCodeIntent,
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        collector.emit(model.state { copy(code = intent.text) })
        collector.emit(model.effect { Effect.NavigateToErrorEffect })
    }
}
