/*
 * Removes a product for a member from the cart on the server and hands the server's result to
 * dataBaseSource.replaceCartQuantities through flatMapThrough, so callers receive a Flow of
 * List<CartQuantity>.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class DeleteProductFromCartUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource
) {
    operator fun invoke(productId: Long, memberId: Long): Flow<List<CartQuantity>> {
        // The session token is read first, and flatMapConcat starts the delete request only after
        // a token is emitted, running one request per token in order.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.deleteProductFromCart(sessionToken, productId, memberId)
        }.flatMapThrough(dataBaseSource::replaceCartQuantities)
    }
}
