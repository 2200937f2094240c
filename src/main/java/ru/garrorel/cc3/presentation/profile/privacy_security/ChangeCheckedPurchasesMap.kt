/*
 * Adapts the update use case's Flow<Unit> into reducer and effect list pairs by routing collection
 * through a PurchasesStateCollector built for the chosen settings and intent.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Turns every completed update into a state reducer for the new privacy settings.
internal class ChangeCheckedPurchasesMap(
    private val flow: Flow<Unit>,
    private val viewModel: PrivacyViewModel,
    private val privacy: State.PrivacyViewObject,
    private val intent: Intent.ChangeCheckedPurchasesIntent,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect re-collects the upstream with a fresh PurchasesStateCollector.
        flow.collect(
            PurchasesStateCollector(
                downstream = collector,
                viewModel = viewModel,
                privacy = privacy,
                intent = intent
            )
        )
    }
}
