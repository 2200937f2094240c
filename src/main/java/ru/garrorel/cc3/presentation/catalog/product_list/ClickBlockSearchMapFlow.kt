/*
 * Lets collectors receive navigate-to-search effect pairs built from an untyped upstream flow of
 * search-block intents.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ClickBlockSearchMapFlow(
    private val flow: Flow<*>,
    private val viewModel: ProductListViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call wraps its collector anew and collects the upstream flow again.
        flow.collect(ClickBlockSearchMapCollector<Any?>(collector, viewModel))
    }
}
