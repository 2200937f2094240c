/*
 * Turns notifications-button clicks into reducer/effects pairs: each collect call collects the
 * source once, routing every click through NotificationsClickFlowCollector, which asks the view
 * model for the pair.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsClickFlow(
    private val source: Flow<Intent.ClickButtonNotificationsIntent>,
    private val viewModel: MainViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Nothing runs until collect is called.
        source.collect(
            NotificationsClickFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
