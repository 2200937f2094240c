/*
 * Fetches an order's details by passing the stored session token and the order id to the network.
 */
package ru.garrorel.cc3.domain.profile.orders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetOrderDetailsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    /**
     * Each token emission triggers a details request, and flatMapConcat runs them one after
     * another.
     */
    operator fun invoke(id: Long): Flow<OrderDetails> = dataStoreSource.getSessionToken().flatMapConcat {
        networkSource.getOrderDetails(it, id)
    }
}
