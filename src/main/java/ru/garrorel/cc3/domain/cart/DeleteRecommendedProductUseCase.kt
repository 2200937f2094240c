/*
 * Deletes one recommended product by id from the session's cart, then fetches the recommendations
 * again. The same token flow feeds both network calls, so the cart and the recommendations come
 * from the same session.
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

/**
 * Koin makes a new instance on each injection.
 */
@Factory
class DeleteRecommendedProductUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * Nothing runs until the flow is collected. The recommendation request for a token starts only
     * after the deletion flow emits a cart. An error from any of the three flows ends the returned
     * flow, and no pair is emitted for that step.
     */
    operator fun invoke(productId: Long): Flow<Pair<Cart, Recommendation>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.deleteRecommendedProduct(sessionToken = token, productId = productId)
                .flatMapConcat { addCartResponse ->
                    networkSource.getRecommendation(token)
                        .map { Pair(addCartResponse, it) }
                }
        }
}
