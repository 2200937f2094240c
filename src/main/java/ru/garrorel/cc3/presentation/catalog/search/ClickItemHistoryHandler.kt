/*
 * Handles a product click by passing the lowercased current search text to insertHistoryUseCase
 * and turning each value its flow emits into a navigation effect for the clicked product.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.catalog.search.InsertHistoryUseCase

internal class ClickItemHistoryHandler(
    private val insertHistoryUseCase: InsertHistoryUseCase,
    private val model: SearchViewModel,
) : suspend (Intent.ClickItemProductIntent) -> Flow<Pair<Reducer<State>, List<Reducer<Effect>>>> {

    override suspend fun invoke(
        intent: Intent.ClickItemProductIntent,
    ) = insertHistoryUseCase(
        model.currentState.searchValue.text.lowercase(),
    ).map {
        // Navigation follows the flow's emissions, so a flow that emits nothing never navigates
        // and one that emits twice navigates twice.
        model.effect(NavigateToProductFunction(intent))
    }
}
