/*
 * Reducer that replaces the state's delivery list with the given deliveries, converted by the view
 * model's toObject in their given order, and leaves every other state field as it was.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class CountriesStateUpdate(
    private val filteredCountries: List<Delivery>,
    private val viewModel: DeliveriesViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        val countries = filteredCountries.map { with(viewModel) { it.toObject() } }
        return state.copy(deliveries = countries)
    }
}
