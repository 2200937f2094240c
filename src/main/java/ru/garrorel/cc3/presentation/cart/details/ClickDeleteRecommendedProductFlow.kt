/*
 * Cold flow of reducer–effects pairs built from delete-recommended-product click intents, one pair
 * per intent.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteRecommendedProductFlow(
    private val source: Flow<Intent.ClickButtonDeleteRecommendedProductIntent>,
    private val viewModel: CartViewModel,
) : Flow<Pair<Reducer, Effects>> {

    override suspend fun collect(collector: FlowCollector<Pair<Reducer, Effects>>) {
        // Source completion or failure ends this collect; each collection re-subscribes.
        source.collect(ClickDeleteRecommendedProductCollector(collector, viewModel))
    }
}
