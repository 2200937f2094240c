/*
 * Filters a nullable upstream flow down to its ChangeTextSearchIntent values, re-collecting the
 * upstream on every collect.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [Intent.ChangeTextSearchIntent] values of the upstream flow.
 */
internal class SearchViewModelIntentFlow2<T>(private val upstream: Flow<T?>) : Flow<T> {
    /**
     * Nulls never reach the type check, so only actual ChangeTextSearchIntent values pass, and
     * they keep their upstream order.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect { value: T? ->
            value?.let { value ->
                if (value is Intent.ChangeTextSearchIntent?) collector.emit(
                    value as T
                )
            }
        }
}
