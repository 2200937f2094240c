/*
 * Saves each loaded pair of global and local lists into the view model, so the later switch and
 * search intents can filter them without reloading.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.Delivery

internal class StoreDeliveries(
    private val viewModel: DeliveriesViewModel,
) {

    suspend operator fun invoke(
        request: Pair<List<Delivery>, List<Delivery>>,
    ) {
        viewModel._deliveries = request
    }
}
