/*
 * Changes how many units of a product a member has in the cart on the server, and emits the list
 * of cart quantities that the server returns. The session token is read first, then the stored
 * quantity, and only then the network call.
 */
package ru.garrorel.cc3.domain.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class ChangeQuantityProductsInCartUseCase(
    private val dataStoreSource: DataStoreSource,
    private val dataBaseSource: DataBaseSource,
    val networkSource: NetworkSource,
) {

    operator fun invoke(productId: Long, memberId: Long, isIncrement: Boolean): Flow<List<CartQuantity>> =
        dataStoreSource.getSessionToken()
            .flatMapConcat { sessionToken ->
                dataBaseSource.getCartQuantity(memberId, productId).flatMapConcat {
                    // Each emission of the stored quantity starts one network call. isIncrement
                    // chooses the direction: true calls addProductToCart, and false calls
                    // deleteProductFromCart.
                    if (isIncrement) networkSource.addProductToCart(sessionToken, productId, memberId)
                    else networkSource.deleteProductFromCart(sessionToken, productId, memberId)
                }
            }
}
