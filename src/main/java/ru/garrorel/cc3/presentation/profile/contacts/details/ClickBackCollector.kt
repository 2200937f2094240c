package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ClickBackCollector(
        private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickBackIntent> {

    /**
     * Like the app-bar back, the view model's back navigation effects are emitted downstream.
     */
    override suspend fun emit(value: Intent.ClickBackIntent) {
        downstream.emitAll(viewModel.handleNavigationBack())
    }

}
