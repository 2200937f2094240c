/*
 * Sends an edited profile to the server with the session token, then stores that same profile
 * locally through StoreProfileUseCase.
 */
package ru.garrorel.cc3.domain.profile.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.StoreProfileUseCase

@Factory
class UpdateProfileUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val storeProfileUseCase: StoreProfileUseCase,
) {

    operator fun invoke(profile: Profile): Flow<Unit> {
        // The profile passed in, not a server response, is what gets stored, and the store step
        // runs only per emission of the update flow, so an error or empty result skips it.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { networkSource.updateProfile(it, profile) }
            .flatMapConcat { storeProfileUseCase(profile) }
    }
}
