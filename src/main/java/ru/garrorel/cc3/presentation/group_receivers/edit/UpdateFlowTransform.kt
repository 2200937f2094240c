/*
 * Reacts to a finished add by replacing each Unit emission with the model's update flow, built
 * from getGroupReceiversUseCase, and re-emitting all its state and effect pairs.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.group_receivers.GetGroupReceiversUseCase

internal class UpdateFlowTransform(
    private val getGroupReceiversUseCase: GetGroupReceiversUseCase,
    private val model: GroupReceiversEditViewModel
) : suspend (FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, Any) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, value: Any) {
        // A value that is not Unit throws on this cast.
        value.let { it as Unit }
            .let { model.updateFlow(getGroupReceiversUseCase) }
            .also { collector.emitAll(it) }
    }
}
