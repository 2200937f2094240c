package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Reducer for the initial load: true shows the Loading cover and false sets coverState to null,
 * the same logic as RetryCoverLoadingState.
 */
internal class ToggleCoverLoadingState(private val isLoading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            coverState = if (isLoading) State.CoverState.Loading else null,
        )
    }
}
