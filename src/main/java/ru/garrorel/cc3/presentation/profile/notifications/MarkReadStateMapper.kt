package ru.garrorel.cc3.presentation.profile.notifications

/**
 * Shows the confirm dialog as soon as read-all is clicked, before the use case is called.
 */
internal object MarkReadStateMapper : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(isConfirmDialogVisible = true)
    }
}
