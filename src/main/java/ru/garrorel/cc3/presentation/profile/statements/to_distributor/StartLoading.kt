package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object StartLoading : (State) -> State {
    /**
     * Only the loading flag changes; coverState is left as it was.
     */
    override fun invoke(state: State): State = state.copy(isLoading = true)
}
