package ru.garrorel.cc3.presentation.authorization.password_recovery

object EnableDateDialogState : (State) -> State {

    /**
     * Only isVisible changes. Any previously chosen millis and birthday text stay in place.
     */
    override fun invoke(state: State) = state.copy(
        dateDialogState = state.dateDialogState.copy(
            isVisible = true,
        )
    )
}
