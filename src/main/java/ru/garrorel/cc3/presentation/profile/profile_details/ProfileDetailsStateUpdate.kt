/*
 * Reducer that rebuilds the profile screen content from a profile: signed-out content when the
 * profile is null, and otherwise the profile object and menu, built with the balance mask and
 * country id.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.domain.base.entities.profile.Profile

/**
 * Shows the profile content for the loaded profile and clears the cover.
 */
class ProfileDetailsStateUpdate(
    private val profileLocal: Profile?,
    private val viewModel: ProfileDetailsViewModel,
    private val isBalanceMasked: Boolean,
    private val countryId: String
) : (State) -> State {
    override fun invoke(state: State): State {
        val contentState = if (profileLocal == null) {
            // A null profile is treated as signed out and shows the unauthorized menu.
            State.ContentState.Unauthorized(createUnauthorizedMenu())
        } else {
            // toObject is resolved in the view model's scope through with(viewModel). The menu
            // depends on the profile's position and the country id.
            State.ContentState.Authorized(
                with(viewModel) { profileLocal.toObject(isBalanceMasked, countryId) },
                createAuthorizedMenu(profileLocal.position, countryId)
            )
        }
        // The copy is positional: the first argument is the content state and the second, null, is
        // the cover. Changing the order of State's parameters would break this line.
        return state.copy(contentState, null)
    }
}
