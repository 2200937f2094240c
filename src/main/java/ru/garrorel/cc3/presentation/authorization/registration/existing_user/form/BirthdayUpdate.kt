/*
 * Reducer for a confirmed date dialog. It turns the picked millis into the form's birthday text,
 * clears the birthday error, hides the dialog and keeps the millis.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.presentation.base.utils.UiText

class BirthdayUpdate(
    private val intent: Intent.ConfirmDialogDateIntent
) : (State) -> State {

    override fun invoke(state: State): State = state.run {
        val formatedDate = intent.date.toLocalDate().format(
            RegistrationFormViewModel.dateFormatter
        )

        // The formatted text and UiText.EMPTY go positionally into birthdayState.copy.
        copy(
            birthdayState = birthdayState.copy(formatedDate, UiText.EMPTY),
            dateDialogState = dateDialogState.copy(
                isVisible = false,
                millis = intent.date
            )
        )
    }
}
