/*
 * Stores the number part of a changed phone, drops any earlier phone error and recomputes whether
 * the Next button is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ReferralStep1PhoneNumberCleared(
    private val intent: Intent.ChangeTextPhoneNumberIntent,
    private val viewModel: RegistrationReferralStep1ViewModel
) : (State) -> State {
    override fun invoke(oldState: State): State {
        val clearedState = oldState.copy(
            phoneNumberState = oldState.phoneNumberState.copy(
                text = intent.phoneNumber.number,
                error = UiText.EMPTY
            )
        )
        // Validation is run on the updated copy so it sees the new number.
        return clearedState.copy(isNextButtonEnable = viewModel.checkFieldsValidation(state = clearedState))
    }
}
