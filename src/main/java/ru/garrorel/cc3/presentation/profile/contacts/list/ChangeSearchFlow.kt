/*
 * Wraps an Intent flow so that each collection passes every intent through ChangeSearchCollector
 * and emits one reducer-and-effects pair for each intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeSearchFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: ContactListViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(ChangeSearchCollector(collector, viewModel))
    }
}
