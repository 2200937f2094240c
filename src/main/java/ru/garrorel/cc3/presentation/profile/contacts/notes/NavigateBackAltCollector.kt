/*
 * For each back click, forwards everything viewModel.handleNavigationBack() yields to the
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class NavigateBackAltCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactNotesViewModel
) : FlowCollector<Intent.ClickBackIntent>
{
    // Only navigates back; the back-navigation effects are emitted downstream.
    override suspend fun emit(value: Intent.ClickBackIntent) {
        // emitAll suspends until that source finishes, so the next back click is not handled
        // before then.
        downstream.emitAll(viewModel.handleNavigationBack())
    }
}
