/*
 * Refilters the cached contacts for a tab click, using the query held in the current state and the
 * tab index carried by the intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ClickTabCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must deliver only ClickTabIntent, because other intents fail this cast.
        val intent = value as Intent.ClickTabIntent
        downstream.emit(
            viewModel.processContacts(
                viewModel._contacts,
                viewModel.currentState.query,
                intent.index
            )
        )
    }
}
