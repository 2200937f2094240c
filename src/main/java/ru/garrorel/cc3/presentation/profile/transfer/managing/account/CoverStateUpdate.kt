/*
 * Reducer that sets the loading cover, or, when not loading, clears any cover shown.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class CoverStateUpdate(
    private val isLoading: Boolean
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
    coverState = if (isLoading) State.CoverState.Loading else null
    )
}
