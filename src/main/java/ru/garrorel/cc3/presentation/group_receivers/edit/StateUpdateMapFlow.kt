/*
 * Wraps a string flow so that each value becomes an input-state update. Work starts only on
 * collect, and each collection builds a fresh StateUpdateMapCollector.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StateUpdateMapFlow(
    private val source: Flow<String>,
    private val viewModel: GroupReceiversEditViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    ) {
        // Source order is kept, with one update per value.
        source.collect(
            StateUpdateMapCollector(
                collector = collector,
                viewModel = viewModel,
            )
        )
    }
}
