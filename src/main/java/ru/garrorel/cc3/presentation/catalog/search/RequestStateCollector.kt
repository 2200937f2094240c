/*
 * Turns each search result into a state update and sends it on to the downstream collector. The
 * update is built through the model's state helper, with the model as receiver.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class RequestStateCollector<T>(
    val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    val model: SearchViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the Pair type is checked at runtime. The flag and list element types are not
        // checked by this unchecked cast.
        val (isAuthorized, products) = value as Pair<Boolean, List<ProductViewObject>>
        val update = with(model) {
            // An empty result goes to ClearSearchStateReducer instead of a list with a zero count.
            if (products.isEmpty()) state(ClearSearchStateReducer)
            else state {
                // The size is both the plural quantity and the format argument, so 3 products pick
                // the form for 3 and print 3.
                copy(
                    products = products,
                    searchCount = UiText.Plurals(R.plurals.catalog_search_products_count, products.size, products.size),
                    searchState = State.SearchState.LIST,
                )
            }
        }

        collector.emit(update)
    }
}
