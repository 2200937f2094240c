/*
 * A cold flow over dismiss-dialog intents that maps each one, through DismissDialogMapCollector,
 * into a state-change function paired with a list of effect functions.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogMapFlow(
    private val source: Flow<Intent.DismissDialogAddLabelIntent>,
    private val viewModel: ContactLabelsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until collect is called. Each call collects the source again with a new
     * collector, so the output keeps the source's order.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(DismissDialogMapCollector(collector, viewModel))
    }
}
