/*
 * Opens a server session for a language and delivery region. It gathers the device uuid, the
 * application token and the cached notification token, and sends them with the ids to
 * networkSource.openSession. It then stores the returned session token together with the
 * notification token that was sent. A uuid is created and saved only when the stored one is empty,
 * so later calls reuse the same value, and LogoutUseCase calls this to start a fresh session after
 * closing the old one.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.MessagingSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class OpenSessionUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource,
    private val messagingSource: MessagingSource
) {

    operator fun invoke(languageId: String, deliveryId: DeliveryId): Flow<Unit> {
        // The zip extension combines the three values into one triple that is destructured here.
        // Because of flatMapConcat, a second triple would open another session only after the
        // first one's tokens are saved.
        return zip(
            getOrCreateUuid(),
            getApplicationToken(),
            getNotificationToken()
        ).flatMapConcat { (uuid, applicationToken, notificationToken) ->
            networkSource
                .openSession(
                    deliveryId = deliveryId,
                    languageId = languageId,
                    uuid = uuid,
                    applicationToken = applicationToken,
                    notificationToken = notificationToken
                )
                .flatMapConcat { sessionToken ->
                    saveTokens(sessionToken, notificationToken)
                }
        }
    }

    private fun getOrCreateUuid(): Flow<String> {
        return dataStoreSource.getUuid()
            .flatMapConcat { uuid ->
                when {
                    // A non-empty stored uuid is reused as it is. An empty one counts as absent,
                    // so the platform creates a uuid, setUuid saves it, and the created uuid is
                    // passed on.
                    uuid.isNotEmpty() -> flowOf(value = uuid)
                    else -> platformSource.createUuid()
                        .flatMapThrough { uuid ->
                            dataStoreSource.setUuid(uuid = uuid)
                        }
                }
            }
    }

    private fun getApplicationToken(): Flow<String> {
        return platformSource.getApplicationToken()
    }

    /**
     * Writes both tokens through the zip extension and maps the combined result to Unit, so
     * callers learn only that saving finished. Unlike the other helpers here, it is public.
     */
    fun saveTokens(sessionToken: String, notificationToken: String): Flow<Unit> {
        return zip(
            dataStoreSource.setSessionToken(sessionToken),
            dataStoreSource.setNotificationToken(notificationToken)
        ).map { Unit }
    }

    // A missing cached token is sent and saved as an empty string.
    private fun getNotificationToken(): Flow<String> {
        return messagingSource.getCachedToken().map { it.orEmpty() }
    }

}
