package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object StopLoading : (State) -> State {
    /**
     * Resets only isLoading; the cover is controlled separately through coverState.
     */
    override fun invoke(state: State): State = state.copy(isLoading = false)
}
