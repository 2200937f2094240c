/*
 * Maps each source intent to a state-update pair by collecting the source through
 * UpdateTextFlowCollector with the view model. It is cold, so the source is re-collected on every
 * collect.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextFlow(
    private val source: Flow<Intent>,
    private val model: TransferAddRecipientViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(UpdateTextFlowCollector(collector, model))
    }
}
