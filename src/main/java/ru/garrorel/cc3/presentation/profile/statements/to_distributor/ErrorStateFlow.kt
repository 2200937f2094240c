/*
 * Adapts a flow of string sets into a flow of state/effect pairs: each collect subscribes to
 * upstream anew, routing every set through an ErrorStateCollector bound to this view model.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorStateFlow(
    private val upstream: Flow<Set<String>>,
    private val viewModel: StatementToDistributorViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = upstream.collect(ErrorStateCollector(collector, viewModel))
}
