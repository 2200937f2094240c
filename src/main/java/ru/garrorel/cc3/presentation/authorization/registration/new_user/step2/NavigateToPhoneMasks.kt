/*
 * Effect factory that ignores the state and returns the masks navigation effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

object NavigateToPhoneMasks : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToPhoneNumberMasksEffect
}
