/*
 * Flow adapter that turns operation-click intents into state updates for the bonus account view
 * model by wrapping each downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold adapter that collects the source only when this flow is collected, with a new collector
 * each time.
 */
internal class ClickOperationItemStateFlow(
    private val source: Flow<Intent.ClickOperationItemIntent>,
    private val viewModel: BonusAccountViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // This returns only when source completes or is cancelled, and exceptions thrown while
        // handling a click propagate to the caller of collect.
        source.collect(
            ClickOperationItemStateCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
