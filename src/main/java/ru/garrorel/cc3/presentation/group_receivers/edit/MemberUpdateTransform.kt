/*
 * Builds a transform step that, on each Unit trigger, re-emits the model's update flow built for
 * the group receivers use case.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase

/**
 * emitAll suspends until that update flow completes.
 */
fun MemberUpdateTransform(
    getGroupReceiversUseCase: GetGroupReceiversUseCase,
    model: GroupReceiversEditViewModel,
): suspend (FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>, Unit) -> Unit =
    { collector, _ ->
        collector.emitAll(model.updateFlow(getGroupReceiversUseCase))
    }
