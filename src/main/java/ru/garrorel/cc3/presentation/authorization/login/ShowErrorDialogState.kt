/*
 * Reducer that opens the error dialog with the given data and removes any cover, including the
 * loading one.
 */
package ru.garrorel.cc3.presentation.authorization.login

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

internal class ShowErrorDialogState(private val errorDialog: ErrorData) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        isErrorDialogVisible = true,
        errorData = errorDialog,
        coverState = null,
    )
}
