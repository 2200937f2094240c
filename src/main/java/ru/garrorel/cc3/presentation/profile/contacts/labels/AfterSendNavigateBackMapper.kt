/*
 * Maps any state to the navigate-back effect, ignoring every field of the state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

object AfterSendNavigateBackMapper : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateBackEffect
}
