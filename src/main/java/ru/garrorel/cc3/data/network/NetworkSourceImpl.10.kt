package ru.garrorel.cc3.data.network

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability
import ru.garrorel.cc3.domain.base.entities.catalog.ProductDetails
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.sources.NetworkSource

// Loads products, product details, availability and cart quantities from the API
// and maps them to domain types.
@Single
class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {

    override fun getProductsByCategory(
        sessionToken: String,
        sectionCode: String
    ): Flow<Pair<String, List<Product>>> = flow {
        // The request runs only when the flow is collected, and again on every collection. Any
        // exception from the call or from mapping reaches the collector, and nothing is emitted.
        // Otherwise exactly one value is emitted.
        val response = apiService.getProductsByCategory(
            toAuthorization(sessionToken),
            sectionCode
        ).data.map()

        emit(response)
    }

    override fun getProductsByTag(
        sessionToken: String,
        tagName: String
    ): Flow<Pair<String, List<Product>>> = flow {
        val response = apiService.getProductsByTag(
            toAuthorization(sessionToken),
            tagName
        ).data.map()
        emit(response)
    }

    override fun searchProducts(
        sessionToken: String,
        query: String
    ): Flow<List<Product>> = flow {
        val response = apiService.searchProducts(
            toAuthorization(sessionToken),
            query
        ).data.map {
            it.map()
        }
        emit(response)
    }

    override fun getProductDetails(
        sessionToken: String,
        productId: Long
    ): Flow<ProductDetails> = flow {
        val response = apiService.getProductDetails(
            toAuthorization(sessionToken),
            productId
        ).data.map()
        emit(response)
    }

    override fun getProductAvailability(
        sessionToken: String,
        productId: Long,
        locale: Locale
    ): Flow<List<OfficeAvailability>> = flow {
        val response = apiService.getProductAvailability(
            toAuthorization(sessionToken),
            productId
        ).data.map {
            // Each office entry is mapped with the caller's locale.
            it.map(locale)
        }
        emit(response)
    }

    override fun getCartQuantities(
        sessionToken: String,
    ): Flow<List<CartQuantity>> = flow {
        val response = apiService.getCartQuantities(
            toAuthorization(sessionToken)
        ).data.map {
            it.map()
        }
        emit(response)
    }

    override fun addProductToCart(
        sessionToken: String,
        productId: Long,
        memberId: Long
    ): Flow<List<CartQuantity>> = flow {
        // The add call's result is discarded. The cart is read again only after the add returns,
        // so the emitted list reflects this product's new quantity. An exception from the add ends
        // the flow before the cart is read.
        apiService.addProductToCart(sessionToken = toAuthorization(sessionToken), memberId = memberId, productId = productId)
        val response = apiService.getCartQuantities(
            toAuthorization(sessionToken)
        ).data.map {
            it.map()
        }
        emit(response)
    }
}
