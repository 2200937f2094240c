/*
 * Answers each tab click with the pair from viewModel.state rather than viewModel.effect.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class TabQuickActionClickFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MainViewModel
) : FlowCollector<Intent.ClickTabQuickActionIntent> {

    override suspend fun emit(value: Intent.ClickTabQuickActionIntent) {
        // Unlike the other click collectors, this one passes the click itself into the transform.
        collector.emit(viewModel.state(QuickActionTabTransform(value)))
    }
}
