/*
 * Maps each incoming value to the delivery id of its ReceiveResultIntent, which may be null, and
 * forwards it downstream.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal class ReceiveResultDeliveryCollector<T>(
    private val collector: FlowCollector<DeliveryId?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not ReceiveResultIntent throw ClassCastException.
        collector.emit((value as Intent.ReceiveResultIntent).deliveryId)
    }
}
