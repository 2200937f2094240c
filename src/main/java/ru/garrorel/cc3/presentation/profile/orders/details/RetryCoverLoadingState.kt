package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Reducer for retry loading: true sets the Loading cover, and false sets the cover to null.
 */
internal class RetryCoverLoadingState(private val isLoading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            coverState = if (isLoading) State.CoverState.Loading else null,
        )
    }
}
