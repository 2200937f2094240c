/*
 * Loading-builder error handler that passes DenyRegistrationErrorState, built from the failure and
 * the intent, to viewModel.state to get the reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class DenyRegistrationLoadingError(private val viewModel: PrivacyViewModel,
                                   private val intent: Intent.ChangeCheckedDenyRegistrationIntent)
    : (Throwable) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(error: Throwable): Pair<Reducer, EffectsList> {
        return viewModel.state(DenyRegistrationErrorState(error, intent))
    }

}
