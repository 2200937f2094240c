/*
 * Applies a date confirmed in the dialog. It writes the formatted date into the birthday field,
 * clears that field's error, hides the dialog and keeps the raw date value on the dialog state,
 * then recomputes whether Next is enabled.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import ru.garrorel.cc3.domain.base.extensions.toLocalDate
import ru.garrorel.cc3.presentation.base.utils.UiText

class ConfirmDialogDateReducer(
    private val intent: Intent.ConfirmDialogDateIntent,
    private val model: RegistrationNewStep1ViewModel
) : (State) -> State {

    override fun invoke(prevState: State): State {
        val state = prevState.copy(
            birthdayState = prevState.birthdayState.copy(
                text = intent.date.toLocalDate()
                    .format(RegistrationNewStep1ViewModel.dateFormatter),
                error = UiText.EMPTY
            ),
            dateDialogState = prevState.dateDialogState.copy(
                isVisible = false,
                millis = intent.date
            )
        )
        // Validation runs on the already updated copy, so the new birthday counts toward enabling
        // Next.
        return state.copy(isNextButtonEnable = model.checkFieldsValidation(state))
    }
}
