/*
 * Adapts the use case's contact-list flow so that each list goes through ContactsMappingCollector,
 * which refreshes the cache and forwards one reducer-and-effects pair.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Contact

class ContactsMappingFlow(
    private val upstream: Flow<List<Contact>>,
    private val viewModel: ContactListViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(ContactsMappingCollector(collector, viewModel))
    }
}
