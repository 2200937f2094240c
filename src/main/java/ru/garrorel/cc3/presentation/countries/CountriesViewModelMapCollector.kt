/*
 * Turns each collected back-press intent into the pair built by the model's effect helper for a
 * back effect.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class CountriesViewModelMapCollector<T>(
    private val collector: FlowCollector<Pair<((state: State) -> State), List<((state: State) -> Effect)>>>,
    val model: CountriesViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only back-press intents are routed through this mapping
        value as Intent.ClickBackAppBarIntent
        collector.emit(model.effect { Effect.ClickBackEffect })
    }
}
