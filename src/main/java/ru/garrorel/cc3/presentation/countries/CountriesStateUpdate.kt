/*
 * Reducer that replaces just the countries field; every other state field is copied unchanged.
 */
package ru.garrorel.cc3.presentation.countries

internal class CountriesStateUpdate(private val countries: List<State.CountryViewObject>) : (State) -> State {
    override fun invoke(state: State) = state.copy(countries = countries)
}
