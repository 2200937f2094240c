package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток данных [Intent.ClickButtonEnterCodeIntent]
 *
 * @param T базовый тип данных всех интентов
 *
 * @property upstream исходный поток [T]
 */
class EnterCodeFlow<T : Any>(
    private val upstream: Flow<@JvmWildcard T>
) : Flow<@JvmWildcard T> {

    override suspend fun collect(collector: FlowCollector<@JvmWildcard T>) {
        // Each collect call subscribes to upstream again with a fresh filter, so non-matching
        // intents never reach collector.
        upstream.collect(EnterCodeFilter(collector))
    }
}
