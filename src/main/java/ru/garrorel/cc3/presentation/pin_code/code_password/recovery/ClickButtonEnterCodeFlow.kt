/*
 * Filters an upstream flow down to ClickButtonEnterCodeIntent values by collecting the upstream
 * and re-emitting matching values in their original order.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonEnterCodeFlow<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            if (value is Intent.ClickButtonEnterCodeIntent) {
                // Non-matching values are skipped, while upstream completion and errors pass
                // straight through.
                collector.emit(value)
            }
        }
    }
}
