/*
 * Turns a flow of intents into a flow of pairs, a state reducer plus effect builders, built by the
 * view model's state call from each intent. One pair is emitted per intent, in upstream order.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each search-text intent to a state reduction of the view model. */
class ChangeTextSearchFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: MasksViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        upstream.collect(object : FlowCollector<Intent> {
            override suspend fun emit(value: Intent) {
                // Any other intent subtype throws ClassCastException here and ends the collection.
                val intent = value as Intent.ChangeTextSearchIntent
                collector.emit(
                    viewModel.state(ChangeTextSearchAction(viewModel, intent))
                )
            }
        })
    }
}
