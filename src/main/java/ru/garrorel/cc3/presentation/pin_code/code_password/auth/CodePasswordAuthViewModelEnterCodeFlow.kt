/*
 * Adapts an intent flow into a flow of state-reducer and effect-builder pairs. Each collect call
 * subscribes to upstream afresh, wrapping the caller's collector in a new enter-code collector
 * that emits one pair per intent.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Turns each enter-code click from [upstream] into a state/effect update of [model]. */
class CodePasswordAuthViewModelEnterCodeFlow(
    private val upstream: Flow<Intent>,
    private val model: CodePasswordAuthViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    ) = upstream.collect(
        CodePasswordAuthViewModelEnterCodeCollector(
            collector = collector,
            model = model,
        )
    )
}
