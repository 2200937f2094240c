package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts values of necessary type from the action flow and passes them farther
 *
 */
internal class SearchViewModelIntentFlow3Collector<T>(private val downstream: FlowCollector<T?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null is never forwarded: an is-check against a non-nullable type fails for it.
        if (value is Intent.ClickItemHistoryIntent) downstream.emit(value)
    }
}
