/*
 * Removes every product that belongs to one member from the cart on the server, using the stored
 * session token, and emits the cart that results.
 */
package ru.garrorel.cc3.domain.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class DeleteAllProductsFromCartByMemberUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {

    /**
     * Each token emission sends one delete request for memberId.
     */
    operator fun invoke(memberId: Long): Flow<Cart> =
        dataStoreSource.getSessionToken()
            .flatMapConcat { token ->
                networkSource.deleteProductsFromCartByMemberId(token, memberId)
            }
}
