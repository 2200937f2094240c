package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.main.ProductsFixed

class ProductsFixedTitleCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: MainViewModel
): FlowCollector<Intent.ClickButtonProductsFixedTitleIntent> {
    override suspend fun emit(value: Intent.ClickButtonProductsFixedTitleIntent) {
        // The click is dropped without emitting when no fixed products block has the id, it has no
        // link, or the handler returns null.
        value.handle()?.let { downstream.emit(it) }
    }
    // The first block with the id is used, and only when it is a fixed products block
    private fun Intent.ClickButtonProductsFixedTitleIntent.handle() =
        model._blocks.find {
            it.id == blockId
        }
            ?.let { it as? ProductsFixed }
            ?.link?.let(model::handleDeeplink)
}
