/*
 * Stores the typed email, drops any earlier error and recomputes whether the Next button is
 * enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ReferralStep1EmailCleared(
    private val intent: Intent.ChangeTextEmailIntent,
    private val viewModel: RegistrationReferralStep1ViewModel
) : (State) -> State {
    override fun invoke(oldState: State): State {
        val clearedState = oldState.copy(
            emailState = oldState.emailState.copy(
                text = intent.text,
                error = UiText.EMPTY
            )
        )
        // Validation runs on the updated copy, not oldState, so it sees the new email.
        return clearedState.copy(isNextButtonEnable = viewModel.checkFieldsValidation(state = clearedState))
    }
}
