/*
 * Reducer for the close click on the help dialog of account management.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Closes the help screen; everything else stays as it was.
 */
internal object ClickCloseHelpStateFunction : (State) -> State {
    override fun invoke(state: State): State = state.copy(helpDialogIsVisible = false)
}
