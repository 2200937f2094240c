/*
 * Maps each bottom-sheet dismiss intent to the view model's ResetEmailTaken state pair and emits
 * that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class DismissBottomSheetCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        (value as Intent.DismissBottomSheetIntent)
        collector.emit(viewModel.state(ResetEmailTaken))
    }
}
