/*
 * Cold flow of reducer–effects pairs built from delete-cart-product click intents, one pair per
 * intent.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteCartProductFlow(
    private val source: Flow<Intent.ClickButtonDeleteCartProductIntent>,
    private val viewModel: CartViewModel,
) : Flow<Pair<Reducer, Effects>> {

    override suspend fun collect(collector: FlowCollector<Pair<Reducer, Effects>>) {
        // Each collect call subscribes to the source again, creating a fresh collector.
        source.collect(ClickDeleteCartProductCollector(collector, viewModel))
    }
}
