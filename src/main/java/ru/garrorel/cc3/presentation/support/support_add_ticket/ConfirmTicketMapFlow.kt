/*
 * Turns the ticket-submission Flow<Unit> into a flow of state-update and effect-list pairs. Each
 * collection is handed to ConfirmTicketMapCollector, together with the view model.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmTicketMapFlow(
    private val flow: Flow<Unit>,
    private val viewModel: SupportAddTicketViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        flow.collect(ConfirmTicketMapCollector(collector, viewModel))
    }
}
