/*
 * Wraps RestartAppEffectMapper into a pair through the view model's effect builder.
 */
package ru.garrorel.cc3.presentation.countries

import kotlin.Pair

internal class RestartAppStep(private val model: CountriesViewModel) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke() = model.effect(RestartAppEffectMapper)
}
