/*
 * Reducer for a phone edit that stores the number's digits from the intent and clears any phone
 * error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class ChangePhoneNumberUpdate(
    private val intent: Intent.ChangeTextPhoneNumberIntent,
    private val viewModel: RegistrationNewStep1ViewModel
) : (State) -> State {
    override fun invoke(currentState: State): State {
        val stateWithUpdatedText = currentState.copy(
            phoneNumberState = currentState.phoneNumberState.copy(
                text = intent.phoneNumber.number,
                error = UiText.EMPTY
            )
        )

        // Checked against the updated state so the new number counts toward enabling the next
        // button.
        return stateWithUpdatedText.copy(
            isNextButtonEnable = viewModel.checkFieldsValidation(stateWithUpdatedText)
        )
    }
}
