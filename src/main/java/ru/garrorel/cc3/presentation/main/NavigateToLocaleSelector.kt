/*
 * Effect selector that ignores the state and always returns the navigate-to-locale effect.
 */
package ru.garrorel.cc3.presentation.main

internal object NavigateToLocaleSelector : (State) -> Effect {
  override fun invoke(state: State): Effect = Effect.NavigateToLocaleEffect
}
