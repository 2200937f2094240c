/*
 * Narrows a stream of mixed values to search-text changes, passing on only values that are
 * Intent.ChangeTextSearchIntent and dropping all others.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextSearchIntentCollector<T>(
    private val collector: FlowCollector<Intent.ChangeTextSearchIntent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ChangeTextSearchIntent) collector.emit(value)
    }
}
