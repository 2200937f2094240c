package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts values of necessary type from the action flow and passes them farther
 *
 */
internal class SearchViewModelIntentFlow4Collector<T>(private val downstream: FlowCollector<T?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // A null value is never passed on, because the is-check is false for null.
        if (value is Intent.ClickButtonHistoryClearIntent) downstream.emit(value)
    }
}
