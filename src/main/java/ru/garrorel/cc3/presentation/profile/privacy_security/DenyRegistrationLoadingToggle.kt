/*
 * Loading-builder toggle handler that passes DenyRegistrationLoadingState for the flag to
 * viewModel.state and returns its reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class DenyRegistrationLoadingToggle(private val viewModel: PrivacyViewModel)
    : (Boolean) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(isLoading: Boolean): Pair<Reducer, EffectsList> {
        return viewModel.state(DenyRegistrationLoadingState(isLoading))
    }

}
