package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow для фильтрации Intent по типу ClickBackAppBarIntent.
 * Пропускает только нажатия на кнопку "Назад".
 *
 * @param source Исходный Flow
 */
class ClickBackFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect collects source again through a fresh filter, so only back-click intents
        // reach the caller.
        source.collect(ClickBackFilterCollector(collector))
    }
}
