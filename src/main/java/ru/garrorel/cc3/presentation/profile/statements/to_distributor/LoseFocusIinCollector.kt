/*
 * On each IIN focus-loss intent, reads the IIN text from the model's current state at that moment
 * and emits it downstream as a plain string.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusIinCollector(
    private val collector: FlowCollector<String>,
    private val model: StatementToDistributorViewModel,
) : FlowCollector<Intent.LoseFocusIinCodeIntent> {
    override suspend fun emit(value: Intent.LoseFocusIinCodeIntent) {
        collector.emit(model.currentState.iinCodeState.text)
    }
}
