/*
 * Reducer that replaces only the count title and product list in a state, leaving every other
 * field as it was.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ProductsStateUpdate(
    private val countTitle: UiText.Plurals,
    private val products: List<ProductViewObject>,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            countTitle = countTitle,
            products = products,
        )
    }
}
