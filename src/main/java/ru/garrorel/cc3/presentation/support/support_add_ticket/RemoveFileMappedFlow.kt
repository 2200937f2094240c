/*
 * Turns a flow of intents into reducer/effect pairs. Collecting it collects the source and routes
 * each intent through a RemoveFileMappedCollector built from the downstream collector and the view
 * model.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveFileMappedFlow(
    private val sourceFlow: Flow<Intent>,
    private val viewModel: SupportAddTicketViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = sourceFlow
        .collect(RemoveFileMappedCollector(collector, viewModel))
}
