/*
 * Lazy flow adapter: each collection collects the wrapped flow and emits the delivery id carried
 * by every ReceiveResultIntent in it.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal class ReceiveResultDeliveryFlow<T>(
    private val flow: Flow<T>,
) : Flow<DeliveryId?> {
    override suspend fun collect(collector: FlowCollector<DeliveryId?>) {
        flow.collect(
            ReceiveResultDeliveryCollector(collector)
        )
    }
}
