/*
 * Filters a nullable upstream flow down to its ClickButtonChangeReceiverIntent values,
 * re-collecting the upstream on every collect.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [Intent.ClickButtonChangeReceiverIntent] values of the upstream flow.
 */
internal class SearchViewModelIntentFlow10<T>(private val upstream: Flow<T?>) : Flow<T> {
    /**
     * The let drops nulls first, so the nullable type check matches only real intents, which are
     * emitted in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        upstream.collect { value: T? ->
            value?.let { value ->
                if (value is Intent.ClickButtonChangeReceiverIntent?) collector.emit(
                    value as T
                )
            }
        }
}
