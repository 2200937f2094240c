/*
 * Maps any state to the fixed NavigateToDeviceContactsEffect and ignores the state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

object NavigateToDeviceContactsLambda : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToDeviceContactsEffect
}
