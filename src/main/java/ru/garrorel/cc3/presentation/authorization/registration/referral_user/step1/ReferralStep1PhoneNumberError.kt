/*
 * Sets the phone field error from a string resource id wrapped in UiText, keeping the typed number
 * and other fields.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ReferralStep1PhoneNumberError(
    private val errorText: Int
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        phoneNumberState = oldState.phoneNumberState.copy(
            error = UiText(errorText)
        )
    )
}
