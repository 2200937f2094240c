/*
 * Maps each import-contacts button intent to the pair viewModel.effect builds from
 * NavigateToDeviceContactsLambda and emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ContactListViewModelMap6Collector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel,
) : FlowCollector<Intent.ClickButtonImportContactsIntent> {
    /**
     * The intent's contents are never read, and exactly one pair goes out per intent received.
     */
    override suspend fun emit(value: Intent.ClickButtonImportContactsIntent) {
        downstream.emit(viewModel.effect(NavigateToDeviceContactsLambda))
    }
}
