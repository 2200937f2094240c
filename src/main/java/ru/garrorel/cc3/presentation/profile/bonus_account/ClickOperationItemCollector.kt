package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector клика по элементу операции.
 * Фильтрует всё что не является Intent.ClickOperationItemIntent.
 */
class ClickOperationItemCollector<T : Any?>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped without error; a match passes on as the same object.
        if (value is Intent.ClickOperationItemIntent) {
            collector.emit(value)
        }
    }
}
