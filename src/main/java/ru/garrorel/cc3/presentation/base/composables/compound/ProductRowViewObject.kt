/*
 * Pairs one required product with an optional second; second is null when the row holds one.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject

data class ProductRowViewObject(
    val first: ProductViewObject,
    val second: ProductViewObject? = null
)
