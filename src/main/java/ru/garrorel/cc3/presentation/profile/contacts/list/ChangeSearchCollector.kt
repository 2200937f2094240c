/*
 * Rebuilds the contact state for a search intent, keeping the currently selected tab from state
 * and taking the new query from the intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ChangeSearchCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only ChangeTextSearchIntent values may arrive here, and any other Intent throws
        // ClassCastException.
        val intent = value as Intent.ChangeTextSearchIntent
        downstream.emit(
            viewModel.processContacts(
                viewModel._contacts,
                intent.query,
                viewModel.currentState.selectedTabIndex
            )
        )
    }
}
