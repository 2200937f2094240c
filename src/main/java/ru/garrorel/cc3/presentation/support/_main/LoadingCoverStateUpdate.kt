/*
 * Reducer that shows the loading cover while loading is true and otherwise sets the cover to null.
 */
package ru.garrorel.cc3.presentation.support._main

internal class LoadingCoverStateUpdate(
    private val loading: Boolean
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            coverState = if (loading) State.CoverState.Loading else null
        )
}
