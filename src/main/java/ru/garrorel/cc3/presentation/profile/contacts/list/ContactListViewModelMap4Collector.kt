/*
 * Maps each app-bar back-click intent to the pair viewModel.effect builds from NavigateBackLambda
 * and emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class ContactListViewModelMap4Collector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactListViewModel,
) : FlowCollector<Intent.ClickBackAppBarIntent> {
    /**
     * The intent's contents are never read, and exactly one pair goes out per intent received.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        downstream.emit(viewModel.effect(NavigateBackLambda))
    }
}
