/*
 * Emits one state/effect pair per upstream value, built by viewModel.state from
 * CoverStateUpdate(false), without reading the value's contents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class BackErrorIntentStateFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A null value passes this nullable cast, so it still produces a pair.
        val intent = value as Intent.ClickButtonBackErrorIntent?
        collector.emit(viewModel.state(CoverStateUpdate(false)))
    }
}
