/*
 * Reads the stored session token, then posts a bonus transfer of points in the given currency for
 * id, returning the network call's Unit flow.
 */
package ru.garrorel.cc3.domain.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddBonusTransferUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(id: Int, points: Int, currency: String): Flow<Unit> {
        // flatMapConcat runs one transfer per token emitted, each finishing before the next
        // starts.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.addBonusTransfer(sessionToken, id, points, currency)
        }
    }
}
