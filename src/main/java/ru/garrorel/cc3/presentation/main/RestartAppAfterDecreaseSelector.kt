/*
 * Effect selector that ignores the state and returns the restart-app effect after a failed
 * decrease.
 */
package ru.garrorel.cc3.presentation.main

internal object RestartAppAfterDecreaseSelector : (State) -> Effect {
  override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
