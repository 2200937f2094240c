package ru.garrorel.cc3.presentation.profile.file_storage.catalog

/**
 * Обновление диалога с ошибкой.
 *
 * @property errorDialogState Обновляемое состояние диалога с ошибкой.
 */
class ErrorDialogUpdate(
    private val errorDialogState: State.ErrorDialogState
) : (State) -> State {
    override fun invoke(state: State): State {
        // The given dialog state replaces the old one whole. Fields are not merged.
        return state.copy(errorDialogState = errorDialogState)
    }
}
