package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class CoverLoadingState(
    private val isLoading: Boolean
) : (State) -> State {
    /**
     * False sets coverState to null, which removes the cover.
     */
    override fun invoke(state: State) = state.copy(
        coverState = if (isLoading) State.CoverState.Loading else null
    )
}
