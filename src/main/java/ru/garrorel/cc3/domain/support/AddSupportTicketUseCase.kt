/*
 * Submits a support ticket: the session token from DataStoreSource is passed, together with title,
 * body and file paths, to NetworkSource, and the resulting flow completes with Unit.
 */
package ru.garrorel.cc3.domain.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * UseCase добавления обращения в поддержку
 */
@Factory
class AddSupportTicketUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    operator fun invoke(
        title: String,
        body: String,
        filePaths: List<String>,
    ): Flow<Unit> {
        // flatMapConcat runs one full ticket request for each token the token flow emits, one
        // after another.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.addSupportTicket(
                sessionToken = sessionToken,
                title = title,
                body = body,
                filePaths = filePaths,
            )
        }
    }
}
