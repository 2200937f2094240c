/*
 * Reducer for a text change: stores the typed number and enables the button only while it is
 * valid.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

internal class UpdatePhoneNumberState(
    private val intent: Intent.ChangeTextPhoneNumberIntent,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            newPhoneNumber = intent.phoneNumber,
            isEnableButton = intent.phoneNumber.isValid,
        )
}
