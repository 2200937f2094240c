/*
 * Copies the previous state with coverState set to Loading when isLoading is true, else to null,
 * dropping any earlier value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class CoverLoadingState(
    private val isLoading: Boolean,
) : (State) -> State {
    override fun invoke(prevState: State) = prevState.copy(
        coverState = if (isLoading) {
            State.CoverState.Loading
        } else {
            null
        }
    )
}
