/*
 * Ignores the current state and yields a select-country effect that carries the clicked intent's
 * countryId.
 */
package ru.garrorel.cc3.presentation.countries

internal class SelectCountryAction(
    private val intent: Intent.ClickItemCountryIntent
) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.SelectCountryEffect(intent.countryId)
}
