/*
 * Reducer that sets the cover to Loading when show is true and clears it when false.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class CoverLoadingState(
    private val show: Boolean,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            coverState = if (show) State.CoverState.Loading else null,
        )
    }
}
