/*
 * Turns each search-text intent into one state update that holds the matching deliveries, taken
 * from one of the two lists stored in the view model.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlin.Pair
import ru.garrorel.cc3.domain.base.entities.region.Delivery

class SearchCountriesCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Pair<(state: State) -> State, List<(state: State) -> Effect?>>>,
    private val viewModel: DeliveriesViewModel
) : kotlinx.coroutines.flow.FlowCollector<Intent?> {

    // Filters the selected delivery list by the search text and emits the resulting state update
    override suspend fun emit(value: Intent?) {
        // The upstream must deliver only ChangeTextSearchIntent, because any other intent or null
        // makes this cast throw.
        val intent = value as Intent.ChangeTextSearchIntent
        // A null isGlobalChecked counts as unchecked, so it selects the second list.
        val countries: List<Delivery> =
            if (viewModel.currentState.isGlobalChecked == true) viewModel._deliveries.first
            else viewModel._deliveries.second
        // Empty text keeps the whole list; otherwise the match is a case-insensitive substring, so
        // "ru" keeps "Russia".
        val deliveries: List<Delivery> = if (intent.text.isNotEmpty())
            countries.filter { it.name.contains(intent.text, ignoreCase = true) }
        else
            countries
        collector.emit(viewModel.state(CountriesStateUpdate(deliveries, viewModel)))
    }
}
