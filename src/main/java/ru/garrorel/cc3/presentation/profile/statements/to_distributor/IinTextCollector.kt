/*
 * Handles each new IIN text by recomputing whether the button should be enabled and then emitting
 * an update that stores both the text and that flag.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class IinTextCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementToDistributorViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) = with(model) {
        // The incoming value is validated instead of the IIN held in currentState, since the state
        // does not yet contain this text.
        val isButtonEnable = checkFieldsValidation(
            currentState.isIinFieldVisible,
            currentState.addressState.text,
            currentState.zipcodeState.text,
            value,
        )
        collector.emit(state(SetIinCode(value, isButtonEnable)))
    }
}
