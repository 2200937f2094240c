/*
 * Validates the birthday as the date dialog closes: the dialog's millis value decides the birthday
 * field's error, and the dialog is hidden in the same returned state either way.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

// Closes the date dialog and flags the birthday field when no date has been picked.
internal object BirthdayErrorReducer : (State) -> State {
    override fun invoke(currentState: State): State {
        var birthdayTextErrorState = currentState.birthdayState

        // Starts with no error, so a picked date clears any earlier birthday error.
        var error = UiText.EMPTY
        if (currentState.dateDialogState.millis == 0L)
            error = UiText(R.string.registration_step1_error_birthday)

        birthdayTextErrorState = birthdayTextErrorState.copy(error = error)
        return currentState.copy(
            birthdayState = birthdayTextErrorState,
            dateDialogState = currentState.dateDialogState.copy(isVisible = false)
        )
    }
}
