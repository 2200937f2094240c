/*
 * Sets the Loading cover when loading is true, and otherwise clears the cover to null.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class ToggleCoverStateFunction(
    private val loading: Boolean
) : (State) -> State {

    override fun invoke(state: State) =
        state.copy(
            coverState =
                if (loading) State.CoverState.Loading else null
        )
}
