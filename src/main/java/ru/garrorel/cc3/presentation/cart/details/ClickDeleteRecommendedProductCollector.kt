/*
 * Maps each delete-recommended-product click intent to exactly one reducer–effects pair for the
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteRecommendedProductCollector(
    private val collector: FlowCollector<Pair<Reducer, Effects>>,
    private val viewModel: CartViewModel,
) : FlowCollector<Intent.ClickButtonDeleteRecommendedProductIntent> {

    override suspend fun emit(value: Intent.ClickButtonDeleteRecommendedProductIntent) {
        // Emission suspends until downstream accepts it, so intents are handled in arrival order.
        collector.emit(viewModel.state(ShowDeleteRecommendedProductDialog(value)))
    }
}
