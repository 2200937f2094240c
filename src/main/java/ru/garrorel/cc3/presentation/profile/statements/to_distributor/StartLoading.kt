package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object StartLoading : (State) -> State {
    /**
     * Only the loading cover changes; the rest is left as it was.
     */
    override fun invoke(state: State): State = state.copy(coverState = State.CoverState.Loading)
}
