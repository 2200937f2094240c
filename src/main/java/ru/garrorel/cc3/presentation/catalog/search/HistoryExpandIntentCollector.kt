/*
 * Passes only Intent.ClickButtonHistoryExpandIntent values to the wrapped collector and drops
 * every other value, including null.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

internal class HistoryExpandIntentCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent.ClickButtonHistoryExpandIntent) collector.emit(value)
    }
}
