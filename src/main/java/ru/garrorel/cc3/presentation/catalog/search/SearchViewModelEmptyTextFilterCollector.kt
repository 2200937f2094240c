package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/*
 * FLOW фильтрация изменения текста поиска: пропускает только пустой текст
 */
internal class SearchViewModelEmptyTextFilterCollector(
    private val downstream: FlowCollector<Intent.ChangeTextSearchIntent>
) : FlowCollector<Intent.ChangeTextSearchIntent> {

    /**
     * Whitespace counts as text. " " has length 1 and is dropped; only "" passes.
     */
    override suspend fun emit(value: Intent.ChangeTextSearchIntent) {
        // Отправка только если текст пустой
        if (value.value.text.isEmpty()) {
            downstream.emit(value)
        }
    }
}
