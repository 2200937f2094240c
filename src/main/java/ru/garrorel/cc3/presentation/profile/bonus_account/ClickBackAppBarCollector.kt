package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector клика по кнопке AppBar 'Назад'.
 * Фильтрует всё что не является Intent.ClickBackAppBarIntent.
 */
class ClickBackAppBarCollector<T : Any?>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickBackAppBarIntent) {
            // The value goes out typed as Any, so downstream must check its type again.
            collector.emit(value)
        }
    }
}
