/*
 * Adapts a Unit flow into state-update pairs, one pair from ResetTimerReducer per upstream
 * emission.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetTimerFlow(
    private val upstream: Flow<Unit>,
    private val model: CodePasswordRecoveryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Emitting inside collect suspends upstream until downstream handles each pair.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect { collector.emit(model.state(ResetTimerReducer)) }
}
