/*
 * Passes on only those text-change intents whose search text is empty, by wrapping each caller's
 * collector in the empty-text filter.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW фильтрация изменения текста поиска: пропускает только пустой текст
 */
internal class SearchViewModelEmptyTextFilterFlow(
    private val flow: Flow<Intent.ChangeTextSearchIntent>,
) : Flow<Intent.ChangeTextSearchIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
        // Intents with non-empty text are dropped, not changed.
        flow.collect(SearchViewModelEmptyTextFilterCollector(collector))
    }

}
