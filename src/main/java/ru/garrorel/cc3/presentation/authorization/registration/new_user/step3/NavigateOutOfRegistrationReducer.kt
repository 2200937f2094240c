/*
 * Turns any state into the effect for leaving registration, ignoring its contents.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

object NavigateOutOfRegistrationReducer : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateOutOfRegistrationEffect
}
