/*
 * Resolves a carousel title click to its block in the model's block list, turns that block's link
 * into a deeplink result, and emits it downstream.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.main.ProductsCarousel

class ProductsCarouselTitleCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel
): FlowCollector<Intent.ClickButtonProductsCarouselTitleIntent> {
    override suspend fun emit(value: Intent.ClickButtonProductsCarouselTitleIntent) {
        // If the lookup or the deeplink yields null, nothing is emitted.
        value.handle()?.let { downstream.emit(it) }
    }
    // The first block with the id is used, and only when it is a carousel
    private fun Intent.ClickButtonProductsCarouselTitleIntent.handle() =
        model._blocks.find {
            it.id == blockId
        }
            ?.let { it as? ProductsCarousel }
            ?.link?.let(model::handleDeeplink)
}
