/*
 * Turns each intent into a pair of a state reducer and an optional list of effect builders, and
 * passes it to a downstream collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

internal class ReceiverStateMapCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>,
    private val viewModel: GroupReceiversViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // This cast throws for any other Intent subtype, so upstream must emit only
        // ChangeCheckedReceiverIntent.
        value as Intent.ChangeCheckedReceiverIntent
        // The id is written on the view model before the output pair is built.
        viewModel._selectedReceiverId = value.id
        val outputValue = viewModel.state(
            ChangeCheckedReceiverLambda(
                model = viewModel,
                intent = value
            )
        )
        downstream.emit(outputValue)
    }

}
