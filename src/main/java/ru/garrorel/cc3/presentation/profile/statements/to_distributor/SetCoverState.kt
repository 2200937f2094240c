/*
 * Reducer that maps true to the Loading cover and false to null, so false acts like
 * ClearCoverState.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal class SetCoverState(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = if (loading) State.CoverState.Loading else null)
}
