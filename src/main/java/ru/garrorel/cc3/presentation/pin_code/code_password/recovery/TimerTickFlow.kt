/*
 * Maps each countdown value to a state-update pair built from TimerTickReducer, in upstream order.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerTickFlow(
    private val upstream: Flow<Number>,
    private val model: CodePasswordRecoveryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * toInt truncates fractional values, so 2.7 becomes 2; any Number subtype is accepted.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        upstream.collect { value ->
            collector.emit(model.state(TimerTickReducer(value.toInt())))
        }
}
