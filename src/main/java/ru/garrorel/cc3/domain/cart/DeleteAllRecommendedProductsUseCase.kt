/*
 * Deletes all recommended products from the session's cart, then fetches the recommendations
 * again. Each session token drives the deletion, and every cart the deletion emits is paired with
 * each recommendation fetched after it.
 */
package ru.garrorel.cc3.domain.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class DeleteAllRecommendedProductsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * Cold flow, so no request is sent until it is collected. flatMapConcat finishes each inner
     * flow before it takes the next outer value. If the token flow emits twice, the whole
     * delete-then-fetch chain runs twice, in order.
     */
    operator fun invoke(): Flow<Pair<Cart, Recommendation>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.deleteAllRecommendedProducts(token)
                .flatMapConcat { addCartResponse ->
                    networkSource.getRecommendation(token)
                        .map { Pair(addCartResponse, it) }
                }
        }
}
