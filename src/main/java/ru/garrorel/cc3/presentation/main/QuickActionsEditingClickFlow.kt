/*
 * Turns quick-actions editing clicks into reducer/effects pairs: each collect call collects the
 * source once, routing every click through QuickActionsEditingClickFlowCollector, which asks the
 * view model for the pair.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuickActionsEditingClickFlow(
    private val source: Flow<Intent.ClickButtonQuickActionsEditingIntent>,
    private val viewModel: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Clicks sent before collect starts are not seen by this collection.
        source.collect(
            QuickActionsEditingClickFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
