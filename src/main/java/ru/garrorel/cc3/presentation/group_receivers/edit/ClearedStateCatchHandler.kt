/*
 * Builds a catch handler that ignores the thrown error and emits the cleared state through the
 * model.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

fun ClearedStateCatchHandler(
    model: GroupReceiversEditViewModel,
): suspend (FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>, Throwable) -> Unit =
    { collector, _ ->
        collector.emit(model.state(ClearedState()))
    }
