/*
 * Handles each app-bar back intent by forwarding every pair from the view model's back-navigation
 * flow. The intent's contents are not used, and one intent can yield any number of pairs.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ClickBackAppBarCollector(
        private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    /**
     * The view model's back navigation effects are emitted downstream.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // emitAll returns only after that flow completes, so the next intent waits until then.
        downstream.emitAll(viewModel.handleNavigationBack())
    }

}
