/*
 * Ignores the state and always returns the navigate-to-masks effect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal object ToNavigateToMasksEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToMasksEffect
}
