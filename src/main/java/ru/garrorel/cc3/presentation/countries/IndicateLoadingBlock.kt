/*
 * Configures the loading wrapper for the load chain: the toggle maps loading on and off to cover
 * updates, and failures go to ErrorHandler.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingBlock(private val model: CountriesViewModel) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(LoadingToggle(model))
        indicateLoading.error(ErrorHandler(model))
    }
}
