package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

/**
 * Ignores the state it is given and always yields the countries navigation effect.
 */
object NavigateToCountries : (State) -> Effect {
    override fun invoke(currentState: State): Effect {
        return Effect.NavigateToCountriesEffect
    }

}
