package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

import kotlinx.coroutines.flow.FlowCollector

// Turns every incoming dismiss intent into a state transition that hides the QR dialog.
class OptionsStateCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationOptionsViewModel
) : FlowCollector<T> {
    /**
     * The value is never read, so any upstream item hides the dialog. Filtering has to happen
     * upstream.
     */
    override suspend fun emit(value: T) {
        downstream.emit(viewModel.state { copy(isDialogVisible = false) })
    }
}
