package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class CoverLoadingState(
    private val isLoading: Boolean
) : (State) -> State {
    /**
     * False sets stateCover to null, which removes the cover.
     */
    override fun invoke(state: State) = state.copy(
        stateCover = if (isLoading) State.CoverState.Loading else null
    )
}
