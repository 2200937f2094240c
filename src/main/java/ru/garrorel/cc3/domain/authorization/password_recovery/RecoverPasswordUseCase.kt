/*
 * Sends a password recovery request for a member and email, using the session token held in the
 * data store.
 */
package ru.garrorel.cc3.domain.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class RecoverPasswordUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * flatMapLatest cancels an unfinished request when a new token is emitted and repeats the
     * request with that token.
     */
    operator fun invoke(memberId: Int, email: String): Flow<Unit> = dataStoreSource.getSessionToken().flatMapLatest { sessionToken ->
        return@flatMapLatest networkSource.recoverPassword(
            sessionToken = sessionToken,
            memberId = memberId,
            email = email,
        )
    }
}
