/*
 * For each text-change intent, builds a search request flow from the typed text and passes all its
 * emissions downstream.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.catalog.search.SearchProductsUseCase

internal class LatestSearchTransform(
    private val collector: FlowCollector<EffectState>,
    private val searchProductsUseCase: SearchProductsUseCase,
    private val model: SearchViewModel,
) : FlowCollector<Intent.ChangeTextSearchIntent> {
    override suspend fun emit(intent: Intent.ChangeTextSearchIntent) {
        val request = SearchViewModel.requestFlow(
            searchProductsUseCase = searchProductsUseCase,
            model = model,
            text = intent.value.text,
        )
        // emitAll suspends until the request flow completes, so this emit does not return and the
        // next intent waits until the search finishes.
        collector.emitAll(request)
    }
}
