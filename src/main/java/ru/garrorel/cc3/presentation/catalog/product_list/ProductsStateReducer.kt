/*
 * Reducer that replaces State.products with the given list and leaves all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject

@Suppress("NewApi")
internal class ProductsStateReducer(
    private val products: List<ProductViewObject>,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(products = products)
}
