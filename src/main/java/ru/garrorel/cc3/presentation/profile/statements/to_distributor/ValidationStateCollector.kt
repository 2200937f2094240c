/*
 * Validates each incoming zipcode together with the IIN visibility, address text and IIN text read
 * from current state, then emits a reducer storing the zipcode and the resulting button flag.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

internal class ValidationStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToDistributorViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val isButtonEnable =
            viewModel.checkFieldsValidation(
                viewModel.currentState.isIinFieldVisible,
                viewModel.currentState.addressState.text,
                value,
                viewModel.currentState.iinCodeState.text
            )
        // isButtonEnable is fixed at emission time, while the lambda copies whatever State it is
        // later applied to.
        val validationState: (State) -> State = {
            it.copy(
                zipcodeState = it.zipcodeState.copy(text = value),
                isButtonEnable = isButtonEnable
            )
        }
        downstream.emit(viewModel.state(validationState))
    }
}
