/*
 * Fetches the bonus Recipient for memberId and month, combining the stored session token with the
 * platform zone id before calling the network source.
 */
package ru.garrorel.cc3.domain.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetBonusRecipientUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(memberId: Int, month: String): Flow<Recipient> {
        // The zipped value is read as a pair: first is the session token, second the zone id,
        // which is passed on in its string form.
        return zip(dataStoreSource.getSessionToken(), platformSource.getZoneId())
            .flatMapConcat { data ->
                networkSource.getBonusRecipient(
                    data.first, data.second.toString(), memberId, month
                )
            }
    }
}
