/*
 * Builds the product-list screen state as one stream from three sources: the authorization status,
 * a title and product list fetched by category or tag code, and the cart quantities with the group
 * receiver. combine emits a new Result each time any of the three flows emits, but only after
 * every one of them has emitted at least once. getProducts starts a network request for each
 * session token emitted by the data store.
 */
package ru.garrorel.cc3.domain.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase

@Factory
class GetProductListInformationUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val subscribeCartQuantitiesAndGroupReceiverUseCase: SubscribeCartQuantitiesAndGroupReceiverUseCase
) {

    /**
     * A null title from the network becomes an empty string, so Result.title is never null.
     */
    operator fun invoke(type: ProductListType, code: String): Flow<Result> =
        combine(
            isAuthorizedUseCase(true),
            getProducts(type, code),
            subscribeCartQuantitiesAndGroupReceiverUseCase()
        ) { isAuthorized, titleAndProducts, cartQuantitiesAndGroupReceiver ->
            Result(
                isAuthorized,
                title = titleAndProducts.first.orEmpty(),
                products = titleAndProducts.second,
                receiver = cartQuantitiesAndGroupReceiver.second,
                cartQuantities = cartQuantitiesAndGroupReceiver.first
            )
        }

    private fun getProducts(type: ProductListType, code: String): Flow<Pair<String?, List<Product>>> =
        dataStoreSource.getSessionToken().flatMapConcat {
            // Because when is used as an expression, it must cover every ProductListType value, so
            // a new value will not compile until it gets a branch here.
            when (type) {
                ProductListType.CATEGORY -> networkSource.getProductsByCategory(it, code)
                ProductListType.TAG -> networkSource.getProductsByTag(it, code)
            }
        }

    /**
     * The receiver can be null, and cartQuantities comes straight from the first item of the cart
     * subscription's pair.
     */
    data class Result(
        val isAuthorized: Boolean,
        val title: String,
        val products: List<Product>,
        val receiver: GroupReceiver?,
        val cartQuantities: Map<Long, Int>
    )
}
