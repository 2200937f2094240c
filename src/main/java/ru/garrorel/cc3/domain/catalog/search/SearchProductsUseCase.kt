/*
 * Searches products for a query and pairs the results with the user's authorization status. For
 * each session token emitted by the data store, it runs a network search with that token, and
 * flatMapConcat finishes each search before starting the next.
 */
package ru.garrorel.cc3.domain.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase

@Factory
class SearchProductsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase
) {

    operator fun invoke(query: String): Flow<Pair<Boolean, List<Product>>> =
        dataStoreSource.getSessionToken().flatMapConcat {
            // The project's own zip helper joins the two flows. isAuthorizedUseCase gets false
            // here, unlike the true passed in the product-list use case.
            zip(isAuthorizedUseCase(false), networkSource.searchProducts(it, query))
        }
}
