/*
 * Loading-builder toggle handler that wraps MessengersLoadingState for the flag in
 * viewModel.state, returning a reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class MessengersLoadingToggle(private val viewModel: PrivacyViewModel)
    : (Boolean) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(isLoading: Boolean): Pair<Reducer, EffectsList> {
        return viewModel.state(MessengersLoadingState(isLoading))
    }

}
