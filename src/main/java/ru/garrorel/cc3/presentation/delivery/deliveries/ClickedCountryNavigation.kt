/*
 * Turns a country click into a languages navigation effect carrying the clicked id; state is
 * ignored.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class ClickedCountryNavigation(private val intent: Intent.ClickItemCountryIntent) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToLanguagesEffect(intent.id)
    }
}
