/*
 * Configures a LoadingBuilder for a phone change: toggle receives PhoneLoadingToggle for the
 * loading flag, and error receives PhoneLoadingError, which keeps this intent in the error cover.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class PhoneIndicateLoading(private val viewModel: PrivacyViewModel, private val intent: Intent.ChangeCheckedPhoneIntent) : ((LoadingBuilder<Pair<Reducer, EffectsList>>) -> Unit) {
    override fun invoke(builder: LoadingBuilder<Pair<Reducer, EffectsList>>) {

        with(builder) {
            toggle(PhoneLoadingToggle(viewModel))
            error(PhoneLoadingError(viewModel, intent))
        }
    }
}
