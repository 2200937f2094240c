/*
 * Configures a LoadingBuilder with the same two handlers as ProfileEditLoadingBlock.
 * ProfileEditToggleLoading shows or clears the loading cover, and ProfileEditLoadingErrorHandler
 * turns any error into the common error toast effect.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class ProfileEditRefreshLoadingBlock(
    private val model: ProfileEditViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ProfileEditToggleLoading(model))
        indicateLoading.error(ProfileEditLoadingErrorHandler(model))
    }
}
