/*
 * Reducer for a confirmed birthday: shows the date as text, closes the dialog and keeps the picked
 * millis.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.domain.base.extensions.toLocalDate

class ConfirmDateState(private val intent: Intent.ConfirmDialogDateIntent) : (State) -> State {

    override fun invoke(state: State): State {
        // With the dd.MM.yyyy pattern, 5 March 1990 becomes 05.03.1990.
        val formatedDate = intent.date.toLocalDate().format(PasswordRecoveryViewModel.dateFormatter)
        return state.copy(
            birthdayText = formatedDate,
            dateDialogState = state.dateDialogState.copy(
                isVisible = false,
                millis = intent.date
            )
        )
    }

}
