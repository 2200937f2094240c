/*
 * Maps a remove-file click of the ticket form to a state change for the wrapped collector.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class RemoveFileMappedCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<Intent> {
    // Only ClickButtonRemoveFileIntent may reach this collector; the cast throws on any other.
    override suspend fun emit(value: Intent) {
        value as Intent.ClickButtonRemoveFileIntent
        // The smart cast from the line above lets the click intent itself be passed to
        // RemoveFileUpdate.
        collector.emit(viewModel.state(RemoveFileUpdate(value)))
    }
}
