/*
 * Replaces the view model's cached products without building any state change.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.domain.base.entities.common.Product

internal class ProductsUpdater(
    private val viewModel: FavoriteViewModel,
) {

    suspend operator fun invoke(products: List<Product>) {
        viewModel._products = products
    }
}
