/*
 * Pairs one recommender with the products they suggest; each product carries its own price, bonus
 * points, quantity and favorite flag.
 */
package ru.garrorel.cc3.domain.base.entities.cart

import ru.garrorel.cc3.domain.base.entities.common.CoralPrice

data class Recommendation(
        val recommender: Recommender,
        val products: List<Product>,
) {
    data class Recommender(
            val id: Long,
            val surname: String,
            val name: String,
            val avatar: String,
    )

    /**
     * Quantity is a plain Int and bonus points a Float, and neither is range-checked here.
     */
    data class Product(
            val id: Long,
            val picture: String,
            val name: String,
            val form: String,
            val price: CoralPrice,
            val bonusPoints: Float,
            val quantity: Int,
            val isFavorite: Boolean,
    )
}
