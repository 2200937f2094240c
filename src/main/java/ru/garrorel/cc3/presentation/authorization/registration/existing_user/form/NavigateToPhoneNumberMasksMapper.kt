/*
 * Returns the navigate-to-phone-number-masks effect, whatever the state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

object NavigateToPhoneNumberMasksMapper : (State) -> Effect {

    override fun invoke(currentState: State): Effect = Effect.NavigateToPhoneNumberMasksEffect
}
