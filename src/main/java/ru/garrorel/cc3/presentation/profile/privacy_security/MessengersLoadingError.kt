/*
 * Loading-builder error handler that hands MessengersErrorState for the failure and intent to
 * viewModel.state, yielding a reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class MessengersLoadingError(private val viewModel: PrivacyViewModel, private val intent: Intent.ChangeCheckedMessengersIntent)
    : (Throwable) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(error: Throwable): Pair<Reducer, EffectsList> {
        return viewModel.state(MessengersErrorState(error, intent))
    }

}
