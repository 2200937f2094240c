/*
 * Builds the state after the user edits the password: it stores the new text, clears any shown
 * error and recomputes Next availability.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import ru.garrorel.cc3.presentation.base.utils.UiText

class ChangePasswordTextReducer(
    private val intent: Intent.ChangeTextPasswordIntent,
    private val viewModel: RegistrationNewStep3ViewModel,
) : (State) -> State {

    override fun invoke(state: State): State {
        // Сброс ошибки при вводе пользователем
        val stateChange = state.copy(
            passwordTextFieldData = state.passwordTextFieldData.copy(
                text = intent.text,
                supportingText = UiText.EMPTY,
                isError = false,
            )
        )

        // Validation runs on the already edited state, so the new password text decides whether
        // Next is enabled.
        return stateChange.copy(isNextButtonEnable = viewModel.checkFieldsValidation(stateChange))
    }
}
