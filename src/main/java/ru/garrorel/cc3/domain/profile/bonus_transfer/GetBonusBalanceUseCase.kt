/*
 * Fetches the bonus balance as a list of CoralPrice by first reading the stored session token and
 * passing it to the network request.
 */
package ru.garrorel.cc3.domain.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetBonusBalanceUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(): Flow<List<CoralPrice>> {
        // Nothing is requested until the token flow emits, since the network flow is built inside
        // the transform.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.getBonusBalance(sessionToken)
        }
    }
}
