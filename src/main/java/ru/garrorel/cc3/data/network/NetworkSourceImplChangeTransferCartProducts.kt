/*
 * Sends a member's product ids and a transfer flag to update the cart, then emits the Cart mapped
 * from the response.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.data.network.bodies.ChangeTransferCartProductsBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.Cart

internal fun NetworkSourceImpl.changeTransferCartProducts(
    memberId: Long,
    products: List<Long>,
    isTransfer: Boolean,
    sessionToken: String
): Flow<Cart> {
    return flow {
        val response = apiService.changeTransferCartProducts(
            sessionToken.toAuthorization(),
            ChangeTransferCartProductsBody(
                memberId,
                products,
                isTransfer
            )
        )
        // The mapped Cart is emitted directly, so each successful call yields one value.
        emit(response.map())
    }
}
