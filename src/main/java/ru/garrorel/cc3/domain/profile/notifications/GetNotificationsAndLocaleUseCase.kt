/*
 * Returns notifications together with the locale. After reading the session token, it fetches the
 * notifications and the locale and pairs them with the project's zip helper into one flow of
 * pairs.
 */
package ru.garrorel.cc3.domain.profile.notifications

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Notification
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetNotificationsAndLocaleUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase,
) {
    operator fun invoke(): Flow<Pair<List<Notification>, Locale>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            zip(
                networkSource.getNotifications(token),
                getLocaleUseCase()
            )
        }
}
