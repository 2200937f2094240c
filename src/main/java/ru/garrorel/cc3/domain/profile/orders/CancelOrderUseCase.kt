/*
 * Cancels an order by passing the stored session token and the order id to the network cancel
 * call.
 */
package ru.garrorel.cc3.domain.profile.orders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class CancelOrderUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    /**
     * Runs one cancel request per token emission, in order.
     */
    operator fun invoke(id: Long): Flow<Unit> = dataStoreSource.getSessionToken().flatMapConcat {
        networkSource.cancelOrder(it, id)
    }
}
