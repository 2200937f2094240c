/*
 * Reducer that blanks only the profile avatar, copying state and profile so all other fields stay
 * unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditClearAvatar : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(profile = state.profile.copy(avatar = ""))
    }
}
