/*
 * A cold flow over add-label click intents that maps each one, through AddLabelMapCollector, into
 * a state-change function paired with a list of effect functions.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddLabelMapFlow(
    private val source: Flow<Intent.ClickButtonAddLabelIntent>,
    private val viewModel: ContactLabelsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Nothing runs until collect is called. Each call collects the source again with a new
     * collector, so the output keeps the source's order.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(AddLabelMapCollector(collector, viewModel))
    }
}
