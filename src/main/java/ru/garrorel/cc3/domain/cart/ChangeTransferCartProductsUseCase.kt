/*
 * Sends the session token, a member id and a list of product ids to the server to change whether
 * those cart products are marked for transfer, and emits the updated cart.
 */
package ru.garrorel.cc3.domain.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class ChangeTransferCartProductsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {

    /**
     * isTransfer is passed through unchanged, and the call waits until the session token has been
     * read.
     */
    operator fun invoke(memberId: Long, productIds: List<Long>, isTransfer: Boolean): Flow<Cart> =
        dataStoreSource.getSessionToken()
            .flatMapConcat { token ->
                networkSource.changeTransferCartProducts(
                    token,
                    memberId,
                    productIds,
                    isTransfer
                )
            }
}
