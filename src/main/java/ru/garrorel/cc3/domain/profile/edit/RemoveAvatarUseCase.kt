/*
 * Deletes the profile avatar on the server first and then in the local database, authenticating
 * with the stored session token.
 */
package ru.garrorel.cc3.domain.profile.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class RemoveAvatarUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource
) {

    operator fun invoke(): Flow<Unit> {
        // The local removal only starts for each value the network flow emits, so a failed or
        // empty server call leaves the stored avatar in place.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { networkSource.removeProfileAvatar(it) }
            .flatMapConcat { dataBaseSource.removeProfileAvatar() }
    }
}
