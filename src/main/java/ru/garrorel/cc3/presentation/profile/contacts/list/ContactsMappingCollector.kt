/*
 * Replaces the view model's cached contacts with each loaded list. It then emits that list
 * filtered by the query and tab already in state, and later search and tab intents refilter this
 * cache.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Contact

class ContactsMappingCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Caches the mapped contacts before filtering them by the current query and tab.
        viewModel._contacts = (value as List<Contact>).map { with(viewModel) { it.toObject() } }

        // A reload keeps the user's current query and tab.
        downstream.emit(
            viewModel.processContacts(
                viewModel._contacts,
                viewModel.currentState.query,
                viewModel.currentState.selectedTabIndex
            )
        )
    }

}
