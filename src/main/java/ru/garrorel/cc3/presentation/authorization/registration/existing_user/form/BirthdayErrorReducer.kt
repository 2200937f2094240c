/*
 * Hides the date dialog and sets the birthday field's error: a resource message when the dialog's
 * millis is 0, otherwise an empty text that clears any earlier error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object BirthdayErrorReducer : (State) -> State {

    override fun invoke(currentState: State): State {
        val result = currentState.copy(
            dateDialogState = currentState.dateDialogState.copy(
                isVisible = false
            )
        )

        // No date picked yet
        val birthdayError = if (currentState.dateDialogState.millis == 0L)
            UiText(R.string.registration_step1_error_birthday)
        else
            UiText.EMPTY

        // Builds on result, not currentState, so the dialog hidden above stays hidden in the
        // returned state.
        return result.copy(
            birthdayState = result.birthdayState.copy(error = birthdayError)
        )
    }
}
