/*
 * Wraps an intent flow. Each collection sends intents through a RemoveFileWithUrisCollector that
 * gets the downstream collector, the uri list and the view model. Nothing runs until collect is
 * called.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveFileWithUrisMappedFlow(
    private val sourceFlow: Flow<Intent>,
    private val urisList: List<Uri>,
    private val viewModel: SupportAddTicketViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = sourceFlow
        .collect(RemoveFileWithUrisCollector(collector, urisList, viewModel))
}
