/*
 * Exposes an upstream string flow as a flow of state-transform and effects pairs; nothing is
 * computed until collect wraps the collector in OptionStateCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionStateFlow(
    private val upstream: Flow<String>,
    private val model: ProductDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>>
{
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = upstream.collect(OptionStateCollector(collector, model))
}
