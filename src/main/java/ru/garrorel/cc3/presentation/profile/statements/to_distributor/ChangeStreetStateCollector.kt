/*
 * Handles each new street text: recomputes whether the submit button is enabled from that text
 * plus the zipcode, IIN text and IIN visibility in the current state, then emits the resulting
 * state update.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ChangeStreetStateCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementToDistributorViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val text = value as String
        // Other fields are read from currentState at emission time.
        val isButtonEnable = model.checkFieldsValidation(
            isIinFieldVisible = model.currentState.isIinFieldVisible,
            streetText = text,
            zipcodeText = model.currentState.zipcodeState.text,
            iinCodeText = model.currentState.iinCodeState.text
        )
        collector.emit(
            model.state(
                AddressTextUpdate(
                    text = text,
                    isButtonEnable = isButtonEnable
                )
            )
        )
    }
}
