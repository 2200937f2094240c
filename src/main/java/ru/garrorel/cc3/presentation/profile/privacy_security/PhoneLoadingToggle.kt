package ru.garrorel.cc3.presentation.profile.privacy_security

/**
 * Wraps ShowPhoneLoading in viewModel.state so the loading builder gets a reducer and effects
 * pair.
 */
class PhoneLoadingToggle(private val viewModel: PrivacyViewModel)
    : (Boolean) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(isLoading: Boolean): Pair<Reducer, EffectsList> {
        return viewModel.state(ShowPhoneLoading(isLoading))
    }

}
