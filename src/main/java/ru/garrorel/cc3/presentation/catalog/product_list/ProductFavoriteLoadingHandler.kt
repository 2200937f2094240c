/*
 * Rebuilds the view objects for all cached products from the view model's cached authorization and
 * cart quantities. It then replaces State.products through ProductsStateReducer.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair

@Suppress("NewApi")
internal class ProductFavoriteLoadingHandler(
    private val viewModel: ProductListViewModel,
    private val intent: Intent.ClickButtonProductFavoriteIntent,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        val products =
            viewModel._products.map {
                with(viewModel) { it.toObject(
                    viewModel._isAuthorized,
                    viewModel._cartQuantities,
                    // only the product whose favorite flag is being changed shows the loading state
                    isLoading && it.id == intent.productId,
                ) }
            }
        return viewModel.state(ProductsStateReducer(products))
    }
}
