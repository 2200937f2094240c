/*
 * A flow adapter that runs every search-text intent through a SearchNotesMapCollector and emits
 * the resulting state pairs.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchNotesMapFlow(
    private val upstream: Flow<Intent.ChangeTextSearchIntent>,
    private val viewModel: ContactNotesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>>
{
    /**
     * Each collect subscribes upstream again with its own collector and reads the view model's
     * notes when each intent arrives.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(
            SearchNotesMapCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
