/*
 * Flow wrapper that uses SearchFilterCollector to drop upstream queries shorter than
 * SearchViewModel.MIN_QUERY_LENGTH.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(SearchFilterCollector(collector))
}
