/*
 * Requests that the user's profile become a consumer. The stored session token and the platform
 * zone id are zipped and sent to the network statement call. The stored profile position is
 * updated only when the server answers APPROVED or ALREADY. The flow still emits StatementResult
 * whatever the database step does.
 */
package ru.garrorel.cc3.domain.profile.statements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementStatus
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

/**
 * With Koin's Factory scope, every injection gets a new instance.
 */
@Factory
class ChangeStatusToConsumerUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource
) {
    operator fun invoke(): Flow<StatementResult> {
        return zip(dataStoreSource.getSessionToken(), platformSource.getZoneId())
            .flatMapConcat { (sessionToken, zoneId) ->
                networkSource.changeStatusToConsumer(sessionToken, zoneId)
            }
            .flatMapThrough {
                // Only APPROVED and ALREADY reach the database. Any other status returns a
                // one-item Unit flow, so nothing is written.
                if (it.status != StatementStatus.APPROVED && it.status != StatementStatus.ALREADY)
                    return@flatMapThrough flowOf(Unit)

                dataBaseSource.updateProfilePosition(Position.CONSUMER)
            }
    }
}
