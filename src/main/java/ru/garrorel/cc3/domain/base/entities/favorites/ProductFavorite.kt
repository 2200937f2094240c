/*
 * Holds a product id together with whether that product is marked as a favorite.
 */
package ru.garrorel.cc3.domain.base.entities.favorites

data class ProductFavorite (
    val productId: Long,
    val isFavorite: Boolean
)
