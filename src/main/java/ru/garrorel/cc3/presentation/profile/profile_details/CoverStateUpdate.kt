/*
 * Maps the loading flag onto the cover: true gives Loading, false null.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

class CoverStateUpdate(private val loading: Boolean) : (State) -> State {

    override fun invoke(state: State): State =
        state.copy(coverState = if (loading) State.CoverState.Loading else null)
}
