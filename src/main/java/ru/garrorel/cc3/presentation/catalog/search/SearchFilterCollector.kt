package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector

// Passes on only queries of at least three characters.
class SearchFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<String> {
    /**
     * Shorter values are dropped with nothing emitted: "ab" gives nothing, "abc" passes through.
     */
    override suspend fun emit(value: String) { if (value.length >= SearchViewModel.MIN_QUERY_LENGTH) downstream.emit(value) }
}
