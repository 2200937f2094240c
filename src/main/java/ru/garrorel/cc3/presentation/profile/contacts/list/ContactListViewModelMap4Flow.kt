/*
 * Adapts a flow of back-click intents into a flow of pairs, each holding a State-to-State function
 * and a list of Effect builders, by routing them through ContactListViewModelMap4Collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactListViewModelMap4Flow(
    private val upstream: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: ContactListViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    /**
     * The flow is cold: each call wraps the caller's collector anew and suspends until upstream
     * completes.
     */
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(ContactListViewModelMap4Collector(collector, viewModel))
    }
}
