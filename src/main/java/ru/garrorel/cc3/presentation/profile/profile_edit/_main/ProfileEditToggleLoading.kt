/*
 * Wraps ProfileEditSetLoadingCover in model.state, so each loading change becomes a reducer pair
 * that shows or clears the cover.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditToggleLoading(
    private val model: ProfileEditViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(ProfileEditSetLoadingCover(loading))
    }
}
