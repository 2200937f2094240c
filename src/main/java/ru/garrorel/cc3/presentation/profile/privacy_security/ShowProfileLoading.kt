/*
 * Sets the Loading cover while loading is true; false clears coverState, an Error cover included.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class ShowProfileLoading(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = if (loading)
            State.CoverState.Loading
        else null)
    }
}
