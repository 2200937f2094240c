/*
 * Maps any state to the fixed NavigateBackEffect and ignores the state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

object NavigateBackLambda : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
