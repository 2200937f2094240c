/*
 * Reducer that sets the cover to Loading when isLoading is true and removes the cover when it is
 * false.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class LoadingStateChange(private val isLoading: Boolean) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        coverState = when {
            isLoading -> State.CoverState.Loading
            else -> null
        },
    )
}
