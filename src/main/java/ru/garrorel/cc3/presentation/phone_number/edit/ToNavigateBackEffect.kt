/*
 * Ignores the state and always returns the navigate-back effect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal object ToNavigateBackEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
