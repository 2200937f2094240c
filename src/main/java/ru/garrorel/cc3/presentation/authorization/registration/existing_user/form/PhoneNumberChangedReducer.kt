/*
 * Copies the intent's phone number text into the phone field and clears that field's error. It
 * also resets the confirm button flag from the view model's validation check.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText

class PhoneNumberChangedReducer(
    private val intent: Intent.ChangeTextPhoneNumberIntent,
    private val model: RegistrationFormViewModel
) : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            phoneNumberState = currentState.phoneNumberState.copy(
                text = intent.phoneNumber.number,
                error = UiText.EMPTY
            ),
            isConfirmButtonEnable = model.checkFieldsValidation(currentState)
        )
    }
}
