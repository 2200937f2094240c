package ru.garrorel.cc3.presentation.profile.notifications

internal class ResetStateFunction : (State) -> State {

    /**
     * Clears only the confirm dialog flag, and every other field keeps its value.
     */
    override fun invoke(state: State) =
        state.copy(isConfirmDialogVisible = false)
}
