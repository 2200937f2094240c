/*
 * Sets the Loading cover when true and clears any cover when false.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal class DialogLoadingCoverReducer(
    private val isLoading: Boolean
) : (State) -> State by {
    it.copy(coverState = if (isLoading) State.CoverState.Loading else null)
}
