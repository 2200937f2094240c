package ru.garrorel.cc3.presentation.profile.notifications

/**
 * Hides the confirm dialog and leaves the notification list unchanged.
 */
internal object ResetStateMapper : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(isConfirmDialogVisible = false)
    }
}
