/*
 * Merges three streams into one Result for a product: authorization state, product details, and
 * cart quantities with the group receiver. The details come from a network request made with the
 * session token. Null details are dropped before merging. A new Result appears whenever any stream
 * emits, using the latest value from the other two.
 */
package ru.garrorel.cc3.domain.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase

@Factory
class GetProductDetailsInformationUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getCartQuantitiesAndGroupReceiverUseCase: SubscribeCartQuantitiesAndGroupReceiverUseCase,
    private val isAuthorizedUseCase: IsAuthorizedUseCase
) {
    operator fun invoke(
        productId: Long
    ): Flow<Result> {
        val isAuthorizedFlow = isAuthorizedUseCase(
            true
        )

        // filterNotNull keeps a null response from reaching Result, whose product field is
        // non-null, so nothing is emitted until real details arrive.
        val detailsFlow = getDetails(
            productId
        ).filterNotNull()

        val cartQuantitiesAndGroupReceiverFlow = getCartQuantitiesAndGroupReceiverUseCase()

        // combine waits until all three flows have emitted once. The third value is destructured
        // into cartQuantities and receiver, so that flow must emit a pair-like value.
        return combine(
            isAuthorizedFlow,
            detailsFlow,
            cartQuantitiesAndGroupReceiverFlow
        ) { isAuthorized, details, (cartQuantities, receiver) ->
            Result(
                isAuthorized = isAuthorized,
                product = details,
                receiver = receiver,
                cartQuantities = cartQuantities,
            )
        }
    }

    /**
     * Each session token emitted starts a new details request, and flatMapConcat finishes each
     * request before starting the next.
     */
    private fun getDetails(
        productId: Long
    ) = dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
        networkSource.getProductDetails(
            sessionToken,
            productId
        )
    }

    /**
     * receiver may be null, while product is never null because null details are filtered out
     * upstream.
     */
    data class Result(
        val isAuthorized: Boolean,
        val product: ProductDetails,
        val receiver: GroupReceiver?,
        val cartQuantities: Map<Long, Int>
    )
}
