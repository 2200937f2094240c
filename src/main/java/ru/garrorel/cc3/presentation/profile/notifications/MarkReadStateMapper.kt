package ru.garrorel.cc3.presentation.profile.notifications

/**
 * Shows the finish button as soon as mark-all-read is sent, whatever the use case returns.
 */
internal object MarkReadStateMapper : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(isFinishButtonVisible = true)
    }
}
