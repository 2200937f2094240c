/*
 * True shows the Loading cover; false sets coverState to null, removing whatever cover was
 * present.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

internal class ShowPhoneLoading(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = if (loading)
            State.CoverState.Loading
        else null)
    }
}
