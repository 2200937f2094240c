package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts values of necessary type from the action flow and passes them farther
 *
 */
internal class SearchViewModelIntentFlow5Collector<T>(private val downstream: FlowCollector<T?>) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Null never reaches downstream, since an is-check on a non-nullable type rejects null.
        if (value is Intent.ClickItemProductIntent) downstream.emit(value)
    }
}
