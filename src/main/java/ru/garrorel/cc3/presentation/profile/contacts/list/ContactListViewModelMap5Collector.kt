/*
 * Maps each create-contact button intent to the pair viewModel.effect builds from
 * NavigateToEditContactLambda and emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ContactListViewModelMap5Collector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel,
) : FlowCollector<Intent.ClickButtonCreateContactIntent> {
    /**
     * The intent's contents are never read, and exactly one pair goes out per intent received.
     */
    override suspend fun emit(value: Intent.ClickButtonCreateContactIntent) {
        downstream.emit(viewModel.effect(NavigateToEditContactLambda))
    }
}
