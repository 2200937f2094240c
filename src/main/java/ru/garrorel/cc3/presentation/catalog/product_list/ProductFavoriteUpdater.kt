/*
 * Writes a favorite change into the view model's cached product list, copying only the products
 * whose id matches. No state is emitted here, so the screen shows the change only after a later
 * rebuild from _products.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite

@Suppress("NewApi")
internal class ProductFavoriteUpdater(private val viewModel: ProductListViewModel) :
    suspend (ProductFavorite) -> Unit {
    override suspend fun invoke(favorite: ProductFavorite) {
        viewModel._products =
            viewModel._products.map {
                if (it.id == favorite.productId) {
                    it.copy(isFavorite = favorite.isFavorite)
                } else {
                    it
                }
            }
    }
}
