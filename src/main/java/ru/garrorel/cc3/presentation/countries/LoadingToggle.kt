/*
 * Turns a loading flag into a state pair that shows or clears the loading cover.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

internal class LoadingToggle(private val model: CountriesViewModel) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(it: Boolean) = model.state(CoverLoadingUpdate(it))
}
