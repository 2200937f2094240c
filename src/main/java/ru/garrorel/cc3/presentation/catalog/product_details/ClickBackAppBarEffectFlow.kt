/*
 * Wraps an upstream intent flow so that each collection runs it through
 * ClickBackAppBarEffectCollector, yielding state-reducer and effect-list pairs for back
 * navigation.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarEffectFlow(
    private val upstream: Flow<Any>,
    private val viewModel: ProductDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Every collect call starts a fresh upstream collection with a new collector and suspends
        // until upstream completes.
        upstream.collect(
            ClickBackAppBarEffectCollector(
                collector,
                viewModel
            )
        )
    }

}
