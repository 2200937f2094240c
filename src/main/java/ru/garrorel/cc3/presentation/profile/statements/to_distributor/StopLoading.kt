package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object StopLoading : (State) -> State {
    /**
     * Resets only the loading cover.
     */
    override fun invoke(state: State): State = state.copy(coverState = null)
}
