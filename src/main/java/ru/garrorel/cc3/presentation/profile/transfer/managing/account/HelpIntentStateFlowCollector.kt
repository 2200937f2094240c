/*
 * Emits the pair returned by viewModel.state(HelpStateUpdate) once per upstream value, whatever
 * that value holds.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class HelpIntentStateFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-null value of any other type throws here, before anything is emitted.
        val typedValue = value as Intent.ClickButtonHelpIntent?
        collector.emit(viewModel.state(HelpStateUpdate))
    }
}
