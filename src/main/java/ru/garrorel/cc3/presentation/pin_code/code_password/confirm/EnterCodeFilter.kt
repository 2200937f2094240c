package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Фильтрация данных из общего потока интентов.
 *
 * @param T базовый тип данных всех интентов
 *
 * @property collector получатель данных
 */
class EnterCodeFilter<T : Any>(
    private val collector: FlowCollector<@JvmWildcard T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only ClickButtonEnterCodeIntent passes. Any other intent is dropped without error, and
        // upstream keeps emitting.
        if (value is Intent.ClickButtonEnterCodeIntent) {
            collector.emit(value)
        }
    }
}
