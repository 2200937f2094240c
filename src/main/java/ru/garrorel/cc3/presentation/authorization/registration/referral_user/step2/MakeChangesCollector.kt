/*
 * Handles the make-changes click: for each upstream value it checks the intent type, rebuilds the
 * registration data from the saved state, and emits one navigation effect carrying that data
 * downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.FlowCollector

class MakeChangesCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep2ViewModel,
    private val handle: SavedStateHandle
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Fails fast if the upstream delivers a different intent type
        (value as Intent.ClickButtonMakeChangesIntent)
        val data = viewModel.buildRegistrationData(handle)
        downstream.emit(viewModel.effect(ToNavigateToMakeChangeEffect(data)))
    }
}
