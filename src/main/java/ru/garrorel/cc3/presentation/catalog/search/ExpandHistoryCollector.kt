/*
 * Answers each history-expand click with the view model's state for a HistoryExpandToggle built on
 * the same model; the click's payload is unused.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

internal class ExpandHistoryCollector(
    private val collector: FlowCollector<EffectState>,
    private val model: SearchViewModel,
) : FlowCollector<Intent.ClickButtonHistoryExpandIntent> {

    override suspend fun emit(value: Intent.ClickButtonHistoryExpandIntent) {
        collector.emit(model.state(HistoryExpandToggle(model)))
    }
}
