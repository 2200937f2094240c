/*
 * Inverts the favorite flag of the clicked product in the model's product list.
 */
package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite

internal class FavoriteProductUpdater(
    private val model: SearchViewModel,
    private val intent: Intent.ClickButtonProductFavoriteIntent,
) : suspend (ProductFavorite) -> Unit {

    override suspend fun invoke(favorite: ProductFavorite) {
        // Calling this twice restores the flag; if no id matches, the list is unchanged.
        model._products = model._products.map { item ->
            if (item.id == intent.productId) item.copy(isFavorite = item.isFavorite.not()) else item
        }
    }
}
