/*
 * Sets the Loading cover when true and clears every cover when false.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal class LoadingCoverReducer(
    private val isLoading: Boolean
) : (State) -> State by {
    it.copy(coverState = if (isLoading) State.CoverState.Loading else null)
}
