/*
 * Configures a LoadingBuilder for a deny-registration change: toggle maps the loading flag to a
 * cover reducer, and error maps a Throwable to an error cover that keeps this intent.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

class DenyRegistrationIndicateLoading(private val viewModel: PrivacyViewModel,
                                private val intent: Intent.ChangeCheckedDenyRegistrationIntent) : ((LoadingBuilder<Pair<Reducer, EffectsList>>) -> Unit) {
    override fun invoke(builder: LoadingBuilder<Pair<Reducer, EffectsList>>) {

        with(builder) {
            toggle(DenyRegistrationLoadingToggle(viewModel))
            error (DenyRegistrationLoadingError(viewModel, intent))
        }
    }
}
