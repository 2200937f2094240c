/*
 * Configures a LoadingBuilder for the save flow. Each loading change goes through
 * ProfileEditToggleLoading, which sets or clears the loading cover. Any error becomes the common
 * error toast effect through ProfileEditLoadingErrorHandler.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class ProfileEditLoadingBlock(
    private val model: ProfileEditViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ProfileEditToggleLoading(model))
        indicateLoading.error(ProfileEditLoadingErrorHandler(model))
    }
}
