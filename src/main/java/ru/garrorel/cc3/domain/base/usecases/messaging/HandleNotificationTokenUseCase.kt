/*
 * For each token the messaging source emits, compares it with the stored token and, on a change,
 * sends it over the network with the session token and then saves it. flatMapLatest cancels the
 * work for an older token as soon as a newer one arrives.
 */
package ru.garrorel.cc3.domain.base.usecases.messaging

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.MessagingSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin builds a new instance on every injection.
 */
@Factory
class HandleNotificationTokenUseCase(
    private val messagingSource: MessagingSource,
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {

    // Sends the token only when it differs from a previously stored, non-blank one.
    operator fun invoke(): Flow<Unit> = subscribeNewOrCachedNotificationToken()
        .flatMapLatest { newNotificationToken ->
            getAlreadySentNotificationToken()
                .flatMapConcat { oldNotificationToken ->
                    if (newNotificationToken != oldNotificationToken &&
                        oldNotificationToken.isNotBlank()
                    ) {
                        updateNotificationToken(newNotificationToken)
                    } else {
                        // Empty flow: with stored "a" and new "a", or with a blank stored value,
                        // nothing is sent or saved.
                        flowOf()
                    }
                }
        }

    /**
     * Each token is printed to standard output as it passes through.
     */
    private fun subscribeNewOrCachedNotificationToken(): Flow<String> =
        messagingSource.subscribeNewOrCachedToken().onEach(::println)

    private fun getAlreadySentNotificationToken(): Flow<String> =
        dataStoreSource.getNotificationToken()

    /**
     * Saving runs once for each value the network call emits, so a failed update that emits
     * nothing leaves the old stored token in place.
     */
    private fun updateNotificationToken(token: String): Flow<Unit> =
        dataStoreSource.getSessionToken()
            .flatMapConcat { sessionToken ->
                networkSource.updateNotificationToken(sessionToken, token)
                    // Errors are swallowed; only cancellation is propagated.
                    .catch { cause ->
                        if (cause is CancellationException) {
                            // Rethrowing lets flatMapLatest cancel this upload when a newer token
                            // arrives.
                            throw cause
                        }
                    }
            }
            .flatMapConcat { dataStoreSource.setNotificationToken(token) }
}
