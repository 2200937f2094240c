package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarCollector(
        private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
        private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    /**
     * Nothing is emitted downstream: the view model handles the back navigation, so no reducer or
     * effect follows.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        viewModel.handleNavigationBack()
    }

}
