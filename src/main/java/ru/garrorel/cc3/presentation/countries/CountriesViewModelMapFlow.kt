/*
 * Wraps an untyped flow so that its elements reach the downstream collector through the back-press
 * mapping collector.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountriesViewModelMapFlow(
    private val flow: Flow<Any?>,
    val model: CountriesViewModel
) : Flow<Pair<((state: State) -> State), List<((state: State) -> Effect)>>> {

    override suspend fun collect(collector: FlowCollector<Pair<((state: State) -> State), List<((state: State) -> Effect)>>>) {
        // Nothing runs until collection, and each collect call collects the upstream flow again.
        flow.collect(CountriesViewModelMapCollector(collector, model))
    }
}
