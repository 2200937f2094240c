/*
 * Reducer for the cover overlay: Loading while loading, null otherwise.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

class CoverStateUpdate(private val isLoading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        // Any non-loading value clears the cover.
        val coverState = when {
            isLoading -> State.CoverState.Loading
            else -> null
        }
        return state.copy(coverState = coverState)
    }
}
