/*
 * A cold flow that wraps an intent flow and maps each intent through ReceiverStateMapCollector
 * into reducer and effect pairs.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReceiverStateMapFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: GroupReceiversViewModel,
) : Flow<Pair<State.() -> State, List<(State) -> Effect>?>> {
    /**
     * Each collect makes a new collector, so every collection runs on its own.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>?>>) {
        upstream.collect(
            ReceiverStateMapCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
