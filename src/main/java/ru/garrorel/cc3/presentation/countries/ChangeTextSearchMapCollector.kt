/*
 * Maps each search-text intent to a state change. The value is cast to ChangeTextSearchIntent, and
 * any other type throws. The view model's countries are narrowed to names starting with the text,
 * and viewModel.state's result for that list is emitted downstream.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchMapCollector(private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
                                   private val viewModel: CountriesViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Intent.ChangeTextSearchIntent).let {
            // Keep countries whose name starts with the search text, ignoring case
            val filteredCountries = if (it.text.isEmpty()) {
                // Empty text keeps every country unfiltered.
                viewModel._countries
            } else {
                viewModel._countries.filter { country -> country.name.startsWith(it.text, true) }
            }
            val state = viewModel.state(CountriesListUpdate(filteredCountries, viewModel))
            collector.emit(state)
        }
    }
}
