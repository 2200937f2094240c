/*
 * Builds an emitter that, when invoked, emits one state update from the model that sets only the
 * seventh field to false.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

fun StartStateEmitter(
    model: GroupReceiversEditViewModel,
): suspend (FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>) -> Unit =
    { collector ->
        val stateAction = model.state(FlagOffStateStart())
        collector.emit(stateAction)
    }
