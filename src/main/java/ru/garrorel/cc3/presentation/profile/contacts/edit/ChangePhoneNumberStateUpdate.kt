/*
 * Builds a state transformer for a phone-number text change. It sets the field text from the
 * intent's number, clears the field error with UiText.EMPTY, and recomputes the accept-button flag
 * from the state it is given.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ChangePhoneNumberStateUpdate(
    private val intent: Intent.ChangeTextPhoneNumberIntent,
    private val viewModel: ContactEditViewModel,
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            isAcceptButtonEnable = viewModel.checkFieldsValidation(currentState),
            phoneNumberState = currentState.phoneNumberState
                .copy(text = intent.phoneNumber.number, error = UiText.EMPTY)
        )
    }

}
