/*
 * Maps any state to the back-navigation effect, ignoring the state's contents.
 */
package ru.garrorel.cc3.presentation.delivery.languages

internal data object LanguagesNavigateBackEffect : (State) -> Effect {
    override fun invoke(p1: State): Effect = Effect.NavigateBackEffect
}
