package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class ClickBackCollector(
        private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickBackIntent> {

    /**
     * Like the app-bar back, only the view model acts; downstream receives no reducer or effect.
     */
    override suspend fun emit(value: Intent.ClickBackIntent) {
        viewModel.handleNavigationBack()
    }

}
