/*
 * Maps any calculator state to the navigate-back effect, ignoring the state.
 */
package ru.garrorel.cc3.presentation.calculator

object NavigateBackMapper : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateBackEffect
}
