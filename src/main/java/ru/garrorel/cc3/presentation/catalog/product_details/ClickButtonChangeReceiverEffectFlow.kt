/*
 * Adapts an upstream intent flow into a flow of reducer and effect-list pairs for the
 * change-receiver click by routing it through ClickButtonChangeReceiverEffectCollector.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonChangeReceiverEffectFlow(
    private val upstream: Flow<Any>,
    private val viewModel: ProductDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Nothing runs until collect is called; each call wraps the caller's collector and
        // collects upstream again.
        upstream.collect(
            ClickButtonChangeReceiverEffectCollector(
                collector,
                viewModel
            )
        )
    }

}
