/*
 * Writes a new quick action list to the data store source and returns the source's flow of Unit.
 */
package ru.garrorel.cc3.domain.main

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SetQuickActionsSettingsUseCase(private val dataStoreSource: DataStoreSource) {

    /**
     * The list is passed on as given, with its order and duplicates kept.
     */
    operator fun invoke(quickActions: List<QuickActionType>): Flow<Unit> = dataStoreSource.setQuickActions(quickActions)
}
