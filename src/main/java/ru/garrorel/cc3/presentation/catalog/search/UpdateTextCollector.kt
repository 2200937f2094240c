/*
 * Maps each text-change intent to the view model's state derived from
 * SearchViewModelChangeTextState holding that intent, emitting one EffectState per intent.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextCollector(
    private val collector: FlowCollector<EffectState>,
    private val model: SearchViewModel,
) : FlowCollector<Intent.ChangeTextSearchIntent> {

    override suspend fun emit(value: Intent.ChangeTextSearchIntent) {
        collector.emit(
            model.state(SearchViewModelChangeTextState(intent = value))
        )
    }
}
