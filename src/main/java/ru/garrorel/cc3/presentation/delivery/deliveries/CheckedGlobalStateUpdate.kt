/*
 * Reducer for the global toggle: it takes the view model's first cached delivery list when checked
 * and the second otherwise, converts each entry with toObject, and stores that list and the flag
 * in state.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.Delivery

class CheckedGlobalStateUpdate(
    private val intent: Intent.ChangeCheckedGlobalIntent,
    private val viewModel: DeliveriesViewModel
) : (State) -> State {
    override fun invoke(state: State): State {
        val filteredCountries = viewModel._deliveries.run {
            if (intent.isChecked) first else second
        }
        val countries = filteredCountries.map { with(viewModel) { it.toObject() } }
        return state.copy(deliveries = countries, isGlobalChecked = intent.isChecked)
    }
}
