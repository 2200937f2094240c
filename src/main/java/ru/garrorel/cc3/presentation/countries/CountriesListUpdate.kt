/*
 * Replaces the state's country list by mapping each domain Country through the view model's
 * toObject extension. The copy call leaves the other fields unchanged.
 */
package ru.garrorel.cc3.presentation.countries

import ru.garrorel.cc3.domain.base.entities.region.Country

internal class CountriesListUpdate(
    private val countries: List<Country>,
    private val model: CountriesViewModel
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(countries = countries.map { with(model) { it.toObject() } })
}
