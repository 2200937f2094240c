/*
 * Exposes back app bar clicks as a flow of state-and-effects pairs by wrapping each collect call
 * around the source.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackAppBarMapFlow(
    private val sourceFlow: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: SupportViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collector gets its own BackAppBarMapCollector, and this call suspends until the
        // source flow completes.
        sourceFlow.collect(
            BackAppBarMapCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
