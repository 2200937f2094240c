/*
 * Reducer that always sets the loading cover and keeps every other state field.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditShowLoading : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(coverState = State.CoverState.Loading)
    }
}
