/*
 * Passes on only those text-change intents whose text is at least SearchViewModel.MIN_QUERY_LENGTH
 * long, through the length-filter collector.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW фильтрация изменения текста поиска по минимальной длине
 */
internal class SearchViewModelMinLengthFilterFlow(
    private val flow: Flow<Intent.ChangeTextSearchIntent>,
) : Flow<Intent.ChangeTextSearchIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextSearchIntent>) {
        // Text exactly at the minimum length passes, and shorter text is dropped.
        flow.collect(SearchViewModelMinLengthFilterCollector(collector))
    }

}
