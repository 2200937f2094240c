/*
 * Effect builder that ignores the state and always requests search navigation.
 */
package ru.garrorel.cc3.presentation.favorite

internal object ToSearchEffect : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateToSearchEffect
    }
}
