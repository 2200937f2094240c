/*
 * Sends the add-all-recommended-products request with the stored session token, then requests
 * recommendations with that same token, and emits the resulting cart paired with them.
 */
package ru.garrorel.cc3.domain.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddAllRecommendedProductsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(): Flow<Pair<Cart, Recommendation>> {
        // Because flatMapConcat runs one token at a time, every token the store emits reruns both
        // requests in order, and the recommendation request starts only after a cart value
        // arrives.
        return dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.addAllRecommendedProducts(sessionToken = token)
                .flatMapThrough { flowOf(Unit) }
                .flatMapConcat { cart ->
                    networkSource.getRecommendation(
                        sessionToken = token
                    ).map { cart to it }
                }
        }
    }
}
