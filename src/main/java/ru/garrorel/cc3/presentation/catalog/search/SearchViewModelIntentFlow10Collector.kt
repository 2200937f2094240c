package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts values of necessary type from the action flow and passes them farther
 *
 */
internal class SearchViewModelIntentFlow10Collector<T>(private val downstream: FlowCollector<T?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null never passes, because an is-check against a non-nullable type is false for null.
        if (value is Intent.ClickButtonChangeReceiverIntent) downstream.emit(value)
    }
}
