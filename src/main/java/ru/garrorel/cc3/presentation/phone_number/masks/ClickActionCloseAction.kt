/*
 * Turns a close click on the country code picker into a back navigation effect.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

/**
 * Ignores the state and always leaves the screen.
 */
internal object ClickActionCloseAction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
