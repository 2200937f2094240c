/*
 * Maps intents to email-change state updates by building an EmailChangedReducer from the intent
 * and view model and emitting viewModel.state's result downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector для изменения email
 * */
class EmailChangeCollector(
    private val downstream: FlowCollector<Pair<(State) -> State,
            List<(State) -> Effect?>?>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Every intent reaching here must be ChangeTextEmailIntent; any other subtype throws
        // ClassCastException.
        val intent = value as Intent.ChangeTextEmailIntent
        downstream.emit(viewModel.state(EmailChangedReducer(intent, viewModel)))
    }
}
