/*
 * Checks the birthday as the date dialog closes and always hides the dialog.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText

internal object ReferralStep1BirthdayValidation : (State) -> State {
    override fun invoke(oldState: State): State {
        // Zero millis means no date was chosen, so the error text is set; any other value clears
        // it.
        val errorText = if (oldState.dateDialogState.millis == 0L) {
            UiText(ru.garrorel.cc3.presentation.resources.R.string.registration_step1_error_birthday)
        } else {
            UiText.EMPTY
        }
        return oldState.copy(
            birthdayState = oldState.birthdayState.copy(error = errorText),
            dateDialogState = oldState.dateDialogState.copy(isVisible = false)
        )
    }
}
