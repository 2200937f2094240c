/*
 * Exposes carousel title clicks as reducer and effect pairs by sending the upstream intents
 * through a carousel title collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsCarouselTitleFlow(
    private val upstream: Flow<Intent.ClickButtonProductsCarouselTitleIntent>,
    private val model: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // A new collector wraps each subscriber's collector.
        upstream.collect(ProductsCarouselTitleCollector(collector, model))
    }
}
