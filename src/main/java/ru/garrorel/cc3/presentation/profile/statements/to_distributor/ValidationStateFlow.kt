/*
 * Feeds zipcode strings from upstream into a ValidationStateCollector on each collect, producing
 * state/effect pairs; the shared view model lets validation read its state at emission time.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidationStateFlow(
    private val upstream: Flow<String>,
    private val viewModel: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = upstream.collect(ValidationStateCollector(collector, viewModel))
}
