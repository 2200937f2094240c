/*
 * One-off outcomes: going back, restarting the app, or selecting a country by id.
 */
package ru.garrorel.cc3.presentation.countries

sealed class Effect {
    data object ClickBackEffect : Effect()
    data object RestartAppEffect : Effect()
    data class SelectCountryEffect(val countryId: String): Effect()
}
