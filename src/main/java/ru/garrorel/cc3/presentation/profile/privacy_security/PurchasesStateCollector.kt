/*
 * Reducer source for the purchases switch of the privacy screen. Each Unit signal from upstream
 * becomes one pair, built from the privacy settings and intent fixed at construction, so repeated
 * signals apply the same change.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

internal class PurchasesStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedPurchasesIntent,
) : FlowCollector<Unit> {
    /**
     * The emitted value is ignored. Each emission yields one reducer built from the settings
     * captured before the request, not from any response.
     */
    override suspend fun emit(value: Unit) {
        // viewModel.state wraps the PurchasesPrivacyUpdate reducer into the pair type that
        // downstream takes.
        downstream.emit(
            viewModel.state(
                PurchasesPrivacyUpdate(
                    privacy = privacy,
                    intent = intent
                )
            )
        )
    }
}
