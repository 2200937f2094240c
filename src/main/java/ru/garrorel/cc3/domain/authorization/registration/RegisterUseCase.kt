/*
 * Registers an account on the network using the stored session token and the platform time zone.
 * Those two values are read first, and every pair of them feeds one register call.
 */
package ru.garrorel.cc3.domain.authorization.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class RegisterUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val platformSource: PlatformSource
) {

    /**
     * The zip output is destructured into token and zone. flatMapConcat passes each register
     * flow's Int values through in order, one pair's request at a time.
     */
    operator fun invoke(registrationData: RegistrationData): Flow<Int> = zip(
        dataStoreSource.getSessionToken(),
        platformSource.getZoneId()
    ).flatMapConcat { (sessionToken, timeZone) ->
        networkSource.register(
            sessionToken,
            timeZone,
            registrationData
        )
    }
}
