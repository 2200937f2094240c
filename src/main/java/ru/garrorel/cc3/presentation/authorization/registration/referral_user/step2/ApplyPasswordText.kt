/*
 * Handles a password edit by storing the new text, clearing any error flag and supporting text,
 * and then recomputing whether the next button is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ApplyPasswordText(
    private val intent: Intent.ChangeTextPasswordIntent,
    private val vm: RegistrationReferralStep2ViewModel,
) : (State) -> State {
    override fun invoke(state: State): State {
        val newState = state.copy(
            passwordTextFieldData = state.passwordTextFieldData.copy(
                text = intent.text,
                isError = false,
                supportingText = UiText.EMPTY
            )
        )
        // Validation runs on newState rather than the incoming state, so the fresh password text
        // counts.
        return newState.copy(
            isNextButtonEnable = vm.checkFieldsValidation(newState)
        )
    }
}
