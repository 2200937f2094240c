/*
 * Collector that turns each pair of global and regional deliveries into one snapshot action for
 * the downstream collector.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class DeliveriesMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: DeliveriesViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the Pair type is checked, because list element types are erased.
        @Suppress("UNCHECKED_CAST")
        val deliveries = value as Pair<List<Delivery>, List<Delivery>>
        val (globals, regionals) = deliveries

        // null when no delivery is selected yet
        val isGlobal = viewModel._deliveryId?.isGlobal
        // Only a selected global delivery shows globals; false or null shows regionals.
        val filteredCountries = when {
            isGlobal == true -> globals
            else -> regionals
        }
        // The list is sorted by display name after conversion.
        val countries = filteredCountries
            .map { with(viewModel) { it.toObject() } }
            .sortedBy(State.DeliveryViewObject::name)

        // isGlobal is passed on as is, so it may be null.
        val actions = viewModel.snapshot(SnapshotCountries(viewModel, countries, isGlobal))
        collector.emit(actions)
    }
}
