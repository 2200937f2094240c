/*
 * Signs the user out by reading the stored session token, fetching that session from the network,
 * closing it, and then opening a new session with the old session's language and delivery ids
 * through OpenSessionUseCase. It then deletes the stored profile and the PIN code. Every step is
 * chained with flatMapConcat, so each one starts only after the previous one emits, and an error
 * at any step ends the flow before the later cleanup runs.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.auth.Session
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class LogoutUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource,
    private val openSessionUseCase: OpenSessionUseCase
) {

    operator fun invoke(): Flow<Unit> {
        // getSession runs before logout so the ids are read from the session that is still open,
        // and flatMapThrough hands that Session, not logout's Unit, to the next step. Because
        // flatMapConcat handles emissions one at a time, a token flow that emits twice runs the
        // whole sequence twice.
        return getSessionTokens()
            .flatMapConcat { token ->
                getSession(token)
                    .flatMapThrough { logout(token) }
            }
            .flatMapConcat { session ->
                openSessionUseCase(
                    languageId = session.languageId,
                    deliveryId = session.deliveryId
                )
            }
            .flatMapConcat { removeProfile() }
            .flatMapConcat { deletePinCode() }
    }

    private fun getSessionTokens(): Flow<String> {
        return dataStoreSource.getSessionToken()
    }

    private fun logout(sessionToken: String): Flow<Unit> {
        return networkSource.closeSession(sessionToken = sessionToken)
    }

    private fun getSession(sessionToken: String): Flow<Session> {
        return networkSource.getSession(sessionToken = sessionToken)
    }

    private fun removeProfile(): Flow<Unit> {
        return dataBaseSource.deleteProfile()
    }

    private fun deletePinCode(): Flow<Unit> {
        return dataStoreSource.deletePinCode()
    }

}
