/*
 * Removes a product from a member's cart and emits the quantities mapped from each entry of the
 * response data.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.data.network.bodies.ChangeCartQuantityBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity

internal fun NetworkSourceImpl.deleteProductFromCart(
    memberId: Long,
    productId: Long,
    sessionToken: String
): Flow<List<CartQuantity>> {
    return flow {
        val response = apiService.deleteProductFromCart(
            sessionToken.toAuthorization(),
            ChangeCartQuantityBody(memberId, productId, 1)
        )
        emit(response.data.map { it.map() })
    }
}
