/*
 * Cold flow that sends every upstream Intent through ClickTabCollector and emits one
 * reducer-and-effects pair for each intent to its collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTabFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: ContactListViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(ClickTabCollector(collector, viewModel))
    }
}
