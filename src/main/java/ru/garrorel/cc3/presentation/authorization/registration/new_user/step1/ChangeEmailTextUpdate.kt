/*
 * Reducer for an email edit that stores the typed text and clears any email error. It then
 * recomputes whether the next button is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

class ChangeEmailTextUpdate(
    private val intent: Intent.ChangeTextEmailIntent,
    private val viewModel: RegistrationNewStep1ViewModel
) : (State) -> State {
    override fun invoke(currentState: State): State {
        val stateWithUpdatedText = currentState.copy(
            emailState = currentState.emailState.copy(
                text = intent.text,
                error = UiText.EMPTY
            )
        )

        // Validation runs on the already-updated state so the new email is checked.
        return stateWithUpdatedText.copy(
            isNextButtonEnable = viewModel.checkFieldsValidation(stateWithUpdatedText)
        )
    }
}
