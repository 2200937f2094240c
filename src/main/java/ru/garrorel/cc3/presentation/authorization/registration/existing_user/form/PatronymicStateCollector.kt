/*
 * Turns each incoming patronymic string into a state update built from PatronymicTextReducer and
 * emits it downstream, one emission per string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class PatronymicStateCollector constructor(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The reducer receives the view model as well as the text, and its result is wrapped by
        // viewModel.state before being emitted.
        downstream.emit(
            viewModel.state(
                PatronymicTextReducer(
                    text = value,
                    viewModel = viewModel
                )

            )
        )
    }
}
