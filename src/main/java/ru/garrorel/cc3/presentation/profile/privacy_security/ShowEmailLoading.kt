/*
 * Sets the Loading cover when loading is true; false clears coverState, including any Error cover.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class ShowEmailLoading(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = if (loading)
            State.CoverState.Loading
        else null)
    }
}
