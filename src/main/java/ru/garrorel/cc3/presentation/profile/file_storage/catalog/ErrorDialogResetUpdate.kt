/*
 * Clears the error dialog to a default ErrorDialogState when download content arrives without
 * error.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Обновление состояния диалога с ошибкой.
 */
object ErrorDialogResetUpdate : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(errorDialogState = State.ErrorDialogState())
    }
}
