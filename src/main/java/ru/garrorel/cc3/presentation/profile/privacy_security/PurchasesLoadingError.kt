/*
 * Loading-builder error handler that hands PurchasesErrorState for the failure and intent to
 * viewModel.state, yielding a reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

class PurchasesLoadingError(private val viewModel: PrivacyViewModel, private val intent: Intent.ChangeCheckedPurchasesIntent)
    : (Throwable) -> (Pair<Reducer, EffectsList>) {
    override fun invoke(error: Throwable): Pair<Reducer, EffectsList> {
        return viewModel.state(PurchasesErrorState(error, intent))
    }

}
