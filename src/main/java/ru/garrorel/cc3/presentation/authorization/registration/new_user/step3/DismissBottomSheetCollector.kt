/*
 * Handles bottom-sheet dismissal by emitting the state change the view model builds from
 * ResetEmailTakenAction, using state rather than effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class DismissBottomSheetCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value throws ClassCastException.
        value as Intent.DismissBottomSheetIntent
        downstream.emit(viewModel.state(ResetEmailTakenAction))
    }
}
