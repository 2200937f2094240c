/*
 * Stateless singleton that ignores the state and always yields the countries navigation effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

internal object NavigateToCountriesChange : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToCountriesEffect
}
