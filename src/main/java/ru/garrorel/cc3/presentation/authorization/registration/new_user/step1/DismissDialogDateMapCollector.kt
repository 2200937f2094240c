/*
 * Forwards each date-dismiss intent downstream as the pair viewModel.state builds from
 * BirthdayErrorReducer, and the intent's contents go unused.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class DismissDialogDateMapCollector(
	private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
	private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Any other Intent type throws ClassCastException.
        val intent = value as Intent.DismissDialogDateIntent
        downstream.emit(viewModel.state(BirthdayErrorReducer))
    }
}
