/*
 * Adapts ClearHistoryUseCase into a suspend function that takes the history-clear click intent and
 * returns the use case's flow.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.catalog.search.ClearHistoryUseCase

class ClearHistoryLambda(private val clearHistoryUseCase: ClearHistoryUseCase) : suspend (Intent.ClickButtonHistoryClearIntent) -> Flow<Unit> {
    override suspend fun invoke(intent: Intent.ClickButtonHistoryClearIntent): Flow<Unit> = clearHistoryUseCase.invoke()
}
