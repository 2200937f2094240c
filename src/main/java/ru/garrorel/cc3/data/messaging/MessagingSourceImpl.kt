/*
 * MessagingSource backed by NotificationsManager: it exposes the one-shot token lookup and joins
 * it with later token updates.
 */
package ru.garrorel.cc3.data.messaging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.sources.MessagingSource

@Single
class MessagingSourceImpl(
    private val notificationsManager: NotificationsManager,
) : MessagingSource {

    override fun getCachedToken(): Flow<String?> = notificationsManager.getToken()

    /**
     * The cached token first (when there is one), then every new token.
     */
    override fun subscribeNewOrCachedToken(): Flow<String> =
        merge(getCachedToken().filterNotNull(), notificationsManager.tokens)
}
