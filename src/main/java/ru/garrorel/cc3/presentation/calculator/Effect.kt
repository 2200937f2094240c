/*
 * A closed set of navigation and restart actions; only the cities case carries data, namely a
 * country id.
 */
package ru.garrorel.cc3.presentation.calculator

sealed class Effect {

    data object NavigateBackEffect : Effect()
    data object NavigateToCountriesEffect : Effect()
    data class NavigateToCitiesEffect(val countryId: String) : Effect()
    data object RestartAppEffect : Effect()

}
