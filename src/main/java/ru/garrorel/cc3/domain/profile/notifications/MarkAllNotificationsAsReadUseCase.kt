/*
 * Marks all notifications as read through the network source, using the session token read from
 * the data store; the returned Unit flow carries no data.
 */
package ru.garrorel.cc3.domain.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class MarkAllNotificationsAsReadUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(): Flow<Unit> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.markAllNotificationsAsRead(token)
        }
}
