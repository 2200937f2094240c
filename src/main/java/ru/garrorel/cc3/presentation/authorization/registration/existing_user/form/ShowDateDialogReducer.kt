/*
 * Marks the date dialog visible and keeps its picked millis. BirthdayErrorReducer hides the dialog
 * again.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

object ShowDateDialogReducer : (State) -> State {

    override fun invoke(currentState: State): State {
        return currentState.copy(
            dateDialogState = currentState.dateDialogState.copy(isVisible = true)
        )
    }
}
