package ru.garrorel.cc3.dev_menu.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.MessagingSource

@Factory
class GetCachedNotificationTokenUseCase(
    private val messagingSource: MessagingSource,
) {
    /**
     * Passes through the source's cached-token flow without refreshing it here; no cached token
     * gives an empty string.
     */
    operator fun invoke(): Flow<String> = messagingSource.getCachedToken().map { it.orEmpty() }
}
