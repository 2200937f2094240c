/*
 * Forwards, for each back click, all items from viewModel.handleNavigationBack() downstream, and
 * ignores the click value itself.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class NavigateBackCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactNotesViewModel
) : FlowCollector<Intent.ClickBackIntent>
{
    // Only navigates back; the back-navigation effects are emitted downstream.
    override suspend fun emit(value: Intent.ClickBackIntent) {
        // Items keep their source order, and the next click waits until this source has finished.
        downstream.emitAll(viewModel.handleNavigationBack())
    }
}
