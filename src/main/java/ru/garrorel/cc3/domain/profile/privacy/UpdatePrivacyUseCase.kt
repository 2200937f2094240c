/*
 * Sends changed privacy settings to the network, authenticated with the session token read from
 * the data store.
 */
package ru.garrorel.cc3.domain.profile.privacy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Privacy
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class UpdatePrivacyUseCase(
    private val networkSource: NetworkSource,
    private val dataStoreSource: DataStoreSource
) {
    /**
     * Emits whatever Unit values the update call's flow emits, for each token in turn.
     */
    operator fun invoke(privacy: Privacy): Flow<Unit> = dataStoreSource.getSessionToken().flatMapConcat {
        networkSource.updatePrivacy(it, privacy)
    }
}
