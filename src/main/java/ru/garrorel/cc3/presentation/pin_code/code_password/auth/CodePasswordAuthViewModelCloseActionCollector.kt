/*
 * Forwards, for each close-action intent it receives, the update that model.effect builds from
 * NavigateOutOfAuthEffect to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.FlowCollector

class CodePasswordAuthViewModelCloseActionCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: CodePasswordAuthViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The cast throws ClassCastException for any other intent, so upstream must emit only
        // close clicks.
        val intent = value as Intent.ClickActionCloseIntent
        collector.emit(model.effect(NavigateOutOfAuthEffect))
    }
}
