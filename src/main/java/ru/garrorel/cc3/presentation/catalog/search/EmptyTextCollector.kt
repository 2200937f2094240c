/*
 * Turns each text-change intent into the view model's empty-text state and ignores what the intent
 * carries.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyTextCollector(
    private val collector: FlowCollector<EffectState>,
    private val model: SearchViewModel,
) : FlowCollector<Intent.ChangeTextSearchIntent> {

    override suspend fun emit(value: Intent.ChangeTextSearchIntent) {
        collector.emit(
            model.state(SearchViewModelEmptyTextState)
        )
    }
}
