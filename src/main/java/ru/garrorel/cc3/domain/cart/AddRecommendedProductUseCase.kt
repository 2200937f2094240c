/*
 * Adds a recommended product to the cart on the server, then fetches a new recommendation and
 * emits it paired with the resulting cart. The session token is read first and reused for both
 * network calls, so the two requests share one session.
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
class AddRecommendedProductUseCase(
    private val dataStoreSource: DataStoreSource,
    val networkSource: NetworkSource,
) {

    /**
     * flatMapConcat runs each inner chain to completion before the next token is handled, so every
     * token emission triggers one add request followed by one recommendation fetch.
     */
    operator fun invoke(productId: Long): Flow<Pair<Cart, Recommendation>> =
        dataStoreSource.getSessionToken()
            .flatMapConcat { token ->
                networkSource.addRecommendedProduct(token, productId)
                    .flatMapThrough { flowOf(Unit) }
                    .flatMapConcat { cart ->
                        networkSource.getRecommendation(token).map { Pair(cart, it) }
                    }
            }
}
