/*
 * Fetches delivery options for a place by sending each session token the data store emits, with
 * the place id, to the network delivery calculation.
 */
package ru.garrorel.cc3.domain.delivery_calculator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.DeliveryOption
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetDeliveryCalculationUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(placeId: String): Flow<List<DeliveryOption>> =
        dataStoreSource.getSessionToken().flatMapConcat {
            // flatMapConcat finishes one token's request flow before starting the next, so a new
            // token waits instead of cancelling.
            networkSource.getDeliveryCalculation(it, placeId)
        }
}
