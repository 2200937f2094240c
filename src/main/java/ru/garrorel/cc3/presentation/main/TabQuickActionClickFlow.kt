/*
 * Turns quick-action tab clicks into reducer/effects pairs: each collect call collects the source
 * once, routing every click through TabQuickActionClickFlowCollector, which asks the view model
 * for the pair.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabQuickActionClickFlow(
    private val source: Flow<Intent.ClickTabQuickActionIntent>,
    private val viewModel: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Nothing runs until collect is called.
        source.collect(
            TabQuickActionClickFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
