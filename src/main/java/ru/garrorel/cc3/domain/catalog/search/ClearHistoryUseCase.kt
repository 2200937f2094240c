/*
 * Clears search history by returning the database source's delete flow unchanged, without adding
 * any logic.
 */
package ru.garrorel.cc3.domain.catalog.search

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class ClearHistoryUseCase(private val dataBaseSource: DataBaseSource) {

    operator fun invoke(): Flow<Unit> =
        dataBaseSource.deleteSearchHistory()
}
