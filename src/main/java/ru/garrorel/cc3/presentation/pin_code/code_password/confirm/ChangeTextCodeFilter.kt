package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрация данных из общего потока интентов.
 *
 * @param T базовый тип данных всех интентов
 *
 * @property collector получатель данных
 *
 * [ChangeTextCodeFlow]
 */
class ChangeTextCodeFilter<T : Any>(
    private val collector: FlowCollector<@JvmWildcard T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every other intent is dropped silently. A match is passed on unchanged, still typed as
        // T.
        if (value is Intent.ChangeTextCodeIntent) {
            collector.emit(value)
        }
    }
}
