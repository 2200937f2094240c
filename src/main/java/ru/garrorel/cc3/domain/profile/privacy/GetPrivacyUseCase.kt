/*
 * Fetches the user's privacy settings by passing the stored session token to the network privacy
 * call.
 */
package ru.garrorel.cc3.domain.profile.privacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetPrivacyUseCase(
    private val networkSource: NetworkSource,
    private val dataStoreSource: DataStoreSource
) {
    /**
     * Each token emission starts a fetch, and flatMapConcat emits their results in sequence.
     */
    operator fun invoke(): Flow<Privacy> = dataStoreSource.getSessionToken().flatMapConcat {
            networkSource.getPrivacy(it)
        }
}
