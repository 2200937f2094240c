/*
 * Reducer for opening the help dialog of account management.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

/**
 * Opens the help screen; everything else stays as it was.
 */
internal object HelpStateUpdate : (State) -> State {
    override fun invoke(state: State): State = state.copy(helpDialogIsVisible = true)
}
