package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.AddRecommendedProductBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin provides one shared instance, so this class keeps no state beyond the service.
 */
@Single
class NetworkSourceImpl(private val apiService: ApiService) : NetworkSource {

    companion object {
        private const val AUTH_PREFIX = "Bearer "
    }

    // ----------------------------------------- CART -----------------------------------------

    override fun deleteProductsFromCartByMemberId(
        sessionToken: String,
        memberId: Long
    ): Flow<Cart> = flow {
        // Each flow is cold. The request runs only when the flow is collected, runs again on every
        // collection, and emits exactly one mapped value. Errors from the call reach the
        // collector.
        emit(
            apiService.deleteProductsFromCartByMemberId(
                sessionToken.toAuthorization(),
                memberId
            ).map()
        )
    }

    override fun deleteProductFromCart(
        sessionToken: String,
        productId: Long,
        memberId: Long
    ): Flow<List<CartQuantity>> = flow {
        // The service returns a list, so each element is mapped on its own. An empty list is
        // emitted as an empty list.
        emit(
            apiService.deleteProductFromCart(
                sessionToken.toAuthorization(),
                productId,
                memberId
            ).map { it.map() }
        )
    }

    override fun changeTransferCartProducts(
        sessionToken: String,
        memberId: Long,
        products: List<Long>,
        isTransfer: Boolean
    ): Flow<Cart> = flow {
        emit(
            apiService.changeTransferCartProducts(
                sessionToken.toAuthorization(),
                memberId,
                products,
                isTransfer
            ).map()
        )
    }

    override fun addRecommendationLink(sessionToken: String, link: String): Flow<Recommendation> = flow {
        emit(apiService.addRecommendationLink(sessionToken.toAuthorization(), link).map())
    }

    override fun getRecommendation(sessionToken: String): Flow<Recommendation> = flow {
        emit(apiService.getRecommendation(sessionToken.toAuthorization()).map())
    }

    override fun addRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart> = flow {
        // The same body object is sent for single and bulk adds.
        emit(
            apiService.addRecommendedProduct(
                sessionToken.toAuthorization(),
                productId,
                AddRecommendedProductBody
            ).map()
        )
    }

    override fun addAllRecommendedProducts(sessionToken: String): Flow<Cart> = flow {
        emit(
            apiService.addAllRecommendedProducts(
                sessionToken.toAuthorization(),
                AddRecommendedProductBody
            ).map()
        )
    }

    override fun deleteRecommendedProduct(sessionToken: String, productId: Long): Flow<Cart> = flow {
        emit(
            apiService.deleteRecommendedProduct(
                sessionToken.toAuthorization(),
                productId
            ).map()
        )
    }

    override fun deleteAllRecommendedProducts(sessionToken: String): Flow<Cart> = flow {
        emit(apiService.deleteAllRecommendedProducts(sessionToken.toAuthorization()).map())
    }

    /**
     * Callers pass the raw token; a token that already carries the prefix ends up with it twice.
     * For example, "abc" becomes "Bearer abc".
     */
    private fun String.toAuthorization(): String {
        return AUTH_PREFIX + this
    }
}
