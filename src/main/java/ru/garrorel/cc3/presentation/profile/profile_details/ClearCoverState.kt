/*
 * Reducer that clears the cover state, keeping every other field.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

object ClearCoverState : (State) -> State {

    override fun invoke(state: State): State = state.copy(coverState = null)
}
