/*
 * Reducer that resets the error dialog to its default State.ErrorDialogState.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

internal object HideErrorDialogState : (State) -> State {
    override fun invoke(current: State): State {
        return current.copy(errorDialogState = State.ErrorDialogState())
    }
}
