package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ClickBackCollector(private val flow:FlowCollector<Pair<(State) -> State,List<(State) -> Effect>>>,
                         private val viewModel:ContactNotesViewModel
                         ):FlowCollector<Intent.ClickBackAppBarIntent> {
    /**
     * The intent's contents are ignored. Every emission triggers one back navigation and emits
     * nothing downstream.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        viewModel.handleNavigationBack()
    }
}
