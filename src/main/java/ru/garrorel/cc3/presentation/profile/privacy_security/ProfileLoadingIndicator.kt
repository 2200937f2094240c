/*
 * Sets up loading handling for the privacy fetch in doFetchProfile: toggling goes through
 * ToggleProfileLoading and failures through ProfileErrorHandler, both bound to the same view
 * model.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class ProfileLoadingIndicator(private val model: PrivacyViewModel) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(ToggleProfileLoading(model))
        indicateLoading.error(ProfileErrorHandler(model))
    }
}
