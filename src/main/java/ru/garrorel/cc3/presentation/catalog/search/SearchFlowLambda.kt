/*
 * Turns a typed query into pairs of state updates and effects: the text always updates, and a
 * product search runs only for queries that pass the length filter.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

import ru.garrorel.cc3.domain.catalog.search.SearchProductsUseCase

class SearchFlowLambda(private val viewModel: SearchViewModel, private val searchProductsUseCase: SearchProductsUseCase) : suspend (String) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun invoke(query: String): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // merge collects both flows concurrently, so the search request does not hold back the
        // text update.
        val updateFlow = SearchMapFlow(flowOf(query), viewModel)
        return merge(
            updateFlow,
            SearchFilterFlow(flowOf(query)).transformLatest { value ->
                SearchViewModel.requestFlow(searchProductsUseCase, viewModel, value)
                    .let { emitAll(it) }
            }
        )
    }
}
