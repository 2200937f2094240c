/*
 * Forwards each date-confirm intent downstream as the pair that viewModel.state builds from a
 * ConfirmDialogDateReducer holding that intent.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ConfirmDialogDateMapCollector(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent type throws ClassCastException.
        val intent = value as Intent.ConfirmDialogDateIntent
        downstream.emit(viewModel.state(ConfirmDialogDateReducer(intent, viewModel)))
    }
}
