/*
 * Loading-builder error handler that passes PhoneErrorState for the failure and intent to
 * viewModel.state to get a reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class PhoneLoadingError(private val viewModel: PrivacyViewModel, private val intent: Intent.ChangeCheckedPhoneIntent)
    : (Throwable) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(error: Throwable): Pair<Reducer, EffectsList> {
        return viewModel.state(PhoneErrorState(error, intent))
    }

}
