/*
 * Answers each editing click with the pair from viewModel.effect, passing
 * NavigateToQuickActionsTransform.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

class QuickActionsEditingClickFlowCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MainViewModel
) : FlowCollector<Intent.ClickButtonQuickActionsEditingIntent> {

    override suspend fun emit(value: Intent.ClickButtonQuickActionsEditingIntent) {
        // The click value is ignored, and this suspends until downstream accepts the pair.
        collector.emit(viewModel.effect(NavigateToQuickActionsTransform))
    }
}
