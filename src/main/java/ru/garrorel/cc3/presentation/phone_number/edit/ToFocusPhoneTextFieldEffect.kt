/*
 * Ignores the given state and always returns the focus-phone-field effect.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal object ToFocusPhoneTextFieldEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.FocusPhoneTextFieldEffect
}
