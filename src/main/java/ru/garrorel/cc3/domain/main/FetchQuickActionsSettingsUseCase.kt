/*
 * Exposes the stored quick action list from the data store source as a flow.
 */
package ru.garrorel.cc3.domain.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class FetchQuickActionsSettingsUseCase(private val dataStoreSource: DataStoreSource) {

    /**
     * isSubscribe true picks the subscription flow and false the one-off read; null emissions are
     * dropped in both cases.
     */
    operator fun invoke(isSubscribe: Boolean): Flow<List<QuickActionType>> =
        (if (isSubscribe) dataStoreSource.subscribeQuickActionsSettings()
        else dataStoreSource.getQuickActionsSettings()).filterNotNull()
}
