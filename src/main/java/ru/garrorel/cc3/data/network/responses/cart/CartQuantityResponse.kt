/*
 * Serializable cart snapshot for one member, holding a product id and quantity pair for each item.
 */
package ru.garrorel.cc3.data.network.responses.cart

import kotlinx.serialization.Serializable

@Serializable
class CartQuantityResponse(
    val memberId: Long,
    val items: List<QuantityItemResponse>
) {
    @Serializable
    data class QuantityItemResponse(
        val productId: Long,
        val quantity: Int,
    )
}
