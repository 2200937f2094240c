/*
 * Logs a user in by reading the stored session token and sending it to the network source with the
 * login and password. When the returned session has a member, it saves or clears the credentials
 * and then fetches the profile for the current locale, stores it, and sets an analytics user
 * property. Each step is chained with flatMap operators, so a later step runs only after an
 * earlier one emits. A failure anywhere in the chain reaches the catch block.
 */
package ru.garrorel.cc3.domain.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.auth.Session
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase
import ru.garrorel.cc3.domain.base.utils.HttpException

@Factory
class LoginUseCase(
    private val dataStoreSource: DataStoreSource,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val networkSource: NetworkSource,
    private val analyticsSource: AnalyticsSource,
    private val storeProfileUseCase: StoreProfileUseCase
) {

    operator fun invoke(login: String, password: String, rememberCredentials: Boolean): Flow<Unit> =
        getSessionToken()
            .flatMapConcat { token ->
                login(token, login, password)
                    .flatMapConcat { session ->
                        session.member?.let {
                            // A session with a null member skips the credential and profile steps
                            // and completes with one Unit.
                            saveCredentialsIfNeeded(login, password, rememberCredentials)
                                .flatMapMerge { getAndSaveProfile(token) }
                        } ?: flowOf(Unit)
                    }
            }
            .catch { throwable ->
                // An "already authenticated" response counts as a successful login
                if (throwable is HttpException) {
                    if (throwable.code == CODE_ALREADY_AUTHENTICATED) {
                        emit(Unit)
                    } else {
                        // Other HTTP codes and non-HTTP errors propagate unchanged to the
                        // collector.
                        throw throwable
                    }
                } else {
                    throw throwable
                }
            }

    private fun getSessionToken(): Flow<String> =
        dataStoreSource.getSessionToken()

    private fun login(sessionToken: String, login: String, password: String): Flow<Session> =
        networkSource.login(sessionToken, login, password)

    private fun getAndSaveProfile(sessionToken: String): Flow<Unit> =
        getLocaleUseCase()
            .flatMapConcat { networkSource.getProfile(sessionToken, it) }
            .flatMapThrough { storeProfileUseCase(it) }
            .flatMapMerge {
                // If the profile has no rank, or the rank has no name, orEmpty sends an empty
                // string.
                analyticsSource.setUserProperty(
                    it.id,
                    it.rank?.name.orEmpty()
                )
            }

    private fun saveCredentialsIfNeeded(
        login: String,
        password: String,
        rememberCredentials: Boolean
    ): Flow<Unit> =
        if (rememberCredentials) {
            // A false flag clears any credentials stored earlier, not only the current ones.
            dataStoreSource.setCredentials(login, password)
        } else {
            dataStoreSource.clearCredentials()
        }

    companion object {

        const val CODE_ALREADY_AUTHENTICATED = 409
    }
}
