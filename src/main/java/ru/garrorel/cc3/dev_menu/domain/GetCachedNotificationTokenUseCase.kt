package ru.garrorel.cc3.dev_menu.domain

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.MessagingSource

@Factory
class GetCachedNotificationTokenUseCase(
    private val messagingSource: MessagingSource,
) {
    /**
     * Passes through the source's cached-token flow without transforming or refreshing it here.
     */
    fun invoke(): Flow<String> = messagingSource.getCachedToken()
}
