/*
 * For each incoming intent, wraps it in ProductDetailsViewModelNavigateToProductEffectMapper,
 * passes that to model.effect, and emits the resulting pair downstream.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

internal class ClickRecommendedProductCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ProductDetailsViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Other intent types fail this cast with ClassCastException, so the upstream flow must
        // carry only recommended-product clicks.
        val upstreamIntent = value as Intent.ClickItemRecommendedProductIntent
        collector.emit(model.effect(ProductDetailsViewModelNavigateToProductEffectMapper(upstreamIntent)))
    }
}
