/*
 * Reducer for a saved account.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * The account is saved: the success screen is shown over the form, with the total points.
 */
internal object ResetState : (State) -> State {
    /**
     * Only successDialogIsVisible changes; copy keeps the form fields as they were.
     */
    override fun invoke(state: State): State = state.copy(successDialogIsVisible = true)
}
