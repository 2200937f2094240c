/*
 * Maps every upstream item to one downstream emission, built by passing ShowInputsState to
 * viewModel.state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector

class ChangeConsultantCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep2ViewModel
) : FlowCollector<T> {

    /**
     * The value is never read, so any upstream type works and only the number of arriving items
     * matters.
     */
    override suspend fun emit(value: T) {
        return downstream.emit(
            viewModel.state(
                ShowInputsState
            )
        )
    }
}
