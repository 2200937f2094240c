/*
 * Turns back-button intents into back-navigation output by forwarding every state-and-effects pair
 * from viewModel.handleNavigationBack() to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.Pair

class ClickBackCollector(private val flow:FlowCollector<Pair<(State) -> State,List<(State) -> Effect>>>,
                         private val viewModel:ContactNotesViewModel
                         ):FlowCollector<Intent.ClickBackAppBarIntent> {
    /**
     * The intent's contents are ignored. Every emission passes the back-navigation effects
     * downstream.
     */
    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        // emitAll does not return until the returned flow completes, so the next intent is not
        // handled before then.
        flow.emitAll(viewModel.handleNavigationBack())
    }
}
