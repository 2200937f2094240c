/*
 * Records a search query in history by passing it unchanged to the database source and returning
 * that flow.
 */
package ru.garrorel.cc3.domain.catalog.search

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class InsertHistoryUseCase(private val dataBaseSource: DataBaseSource) {

    operator fun invoke(query: String): Flow<Unit> =
        dataBaseSource.insertSearchHistory(query)
}
