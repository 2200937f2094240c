/*
 * Sends quantity 1 of a product for a member to the cart endpoint and emits the full list of cart
 * quantities the API returns, each mapped to CartQuantity.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.ChangeCartQuantityBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity

internal suspend fun FlowCollector<List<CartQuantity>>.addProductToCartFlow(
    memberId: Long,
    productId: Long,
    networkSource: NetworkSourceImpl,
    sessionToken: String
) {
    with(networkSource) {
        val body = ChangeCartQuantityBody(memberId, productId, 1)
        val cartQuantitiesDto = apiService
            .addProductToCart(sessionToken.toAuthorization(), body)
            .data
        // Each element is mapped separately, so an empty response list is emitted as an empty list
        // rather than skipped.
        emit(cartQuantitiesDto.map { it.map() })
    }
}
