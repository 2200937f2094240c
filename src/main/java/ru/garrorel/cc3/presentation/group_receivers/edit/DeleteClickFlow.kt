/*
 * Adapts a flow of Intent into the state-and-effects pair stream. Each collection wraps the
 * downstream collector in a DeleteClickCollector, and every source value goes to it unfiltered.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteClickFlow(
    private val source: Flow<Intent>,
    private val viewModel: GroupReceiversEditViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        source.collect(DeleteClickCollector(collector, viewModel))
    }
}
