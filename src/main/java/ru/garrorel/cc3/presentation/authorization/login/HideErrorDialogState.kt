/*
 * Reducer that only hides the error dialog; the stored errorData stays in state.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object HideErrorDialogState : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        isErrorDialogVisible = false,
    )
}
