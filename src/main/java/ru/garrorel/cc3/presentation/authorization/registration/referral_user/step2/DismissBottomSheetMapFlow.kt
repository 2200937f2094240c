/*
 * Adapts the intent flow to snapshot pairs by routing it through DismissBottomSheetCollector,
 * given the caller's collector and view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

/**
 * Each collect runs the source anew, turning dismiss intents into a state change.
 */
class DismissBottomSheetMapFlow(
    private val flow: Flow<Intent>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Any intent may arrive; only the collector decides what reaches downstream.
        flow.collect(DismissBottomSheetCollector(collector, viewModel))
    }
}
