/*
 * Reducer that replaces the state's profile with the view model's toObject conversion of the
 * domain profile given at construction, keeping other fields.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.domain.base.entities.profile.Profile

internal class ProfileEditViewModelSetProfileState(
    private val viewModel: ProfileEditViewModel,
    private val profile: Profile
): (State) -> State {

    override fun invoke(state: State): State =
        state.copy(
            profile = viewModel.toObject(profile = profile)
        )
}
