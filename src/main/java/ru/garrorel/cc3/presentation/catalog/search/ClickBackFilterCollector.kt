package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор для фильтрации Intent по типу ClickBackAppBarIntent.
 * Пропускает только нажатия на кнопку "Назад".
 *
 * @param downstream Нижестоящий коллектор
 */
class ClickBackFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type are dropped without error, and emit returns normally.
        if (value is Intent.ClickBackAppBarIntent) {
            downstream.emit(value)
        }
    }
}
