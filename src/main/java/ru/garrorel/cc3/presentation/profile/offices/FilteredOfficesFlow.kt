/*
 * Collecting this flow runs each upstream intent through a FilteredOfficesCollector, so upstream
 * should carry only search-text intents, since other types fail its cast.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredOfficesFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: OfficesViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(
            FilteredOfficesCollector(collector, viewModel)
        )
    }
}
