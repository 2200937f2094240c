/*
 * Maps any state to the single navigate-back effect, ignoring the state's contents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

object NavigateBackMapper : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }
}
