/*
 * Reducer that sets the cover state to Loading when isLoading is true and clears it to null when
 * isLoading is false.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class CoverLoadingStateFunction(
    private val isLoading: Boolean,
): (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            coverState = State.CoverState.Loading.takeIf { isLoading }
        )
}
