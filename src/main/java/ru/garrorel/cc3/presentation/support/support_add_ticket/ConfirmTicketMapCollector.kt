/*
 * Maps the completion of a ticket send to a navigation pair.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.FlowCollector

class ConfirmTicketMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: SupportAddTicketViewModel
) : FlowCollector<Unit> {
    // A sent ticket opens the result screen.
    override suspend fun emit(value: Unit) {
        // The Unit value is ignored, and each emission gives one navigation effect.
        collector.emit(viewModel.effect { Effect.NavigateToSupportTicketResultEffect })
    }
}
