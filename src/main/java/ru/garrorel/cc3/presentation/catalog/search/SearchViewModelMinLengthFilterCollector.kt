package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW фильтрация изменения текста поиска по минимальной длине
 */
internal class SearchViewModelMinLengthFilterCollector(
    private val downstream: FlowCollector<Intent.ChangeTextSearchIntent>
) : FlowCollector<Intent.ChangeTextSearchIntent> {

    /**
     * length counts UTF-16 chars: "ab" (2) is dropped and "abc" (3) passes. A character outside
     * the BMP counts as 2.
     */
    override suspend fun emit(value: Intent.ChangeTextSearchIntent) {
        // Отправка только если длина текста не меньше 3 символов
        if (value.value.text.length >= SearchViewModel.MIN_QUERY_LENGTH) {
            downstream.emit(value)
        }
    }
}
