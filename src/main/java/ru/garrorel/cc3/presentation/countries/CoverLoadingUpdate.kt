/*
 * Shows the loading cover for true; false clears any cover, an error included.
 */
package ru.garrorel.cc3.presentation.countries

internal class CoverLoadingUpdate(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State) = state.copy(coverState = if (loading) State.CoverState.Loading else null)
}
