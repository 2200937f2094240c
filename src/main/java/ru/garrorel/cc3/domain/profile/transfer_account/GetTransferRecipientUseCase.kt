/*
 * Requests the transfer recipient for a given member and month, pairing the stored session token
 * with the platform zone id before the network call.
 */
package ru.garrorel.cc3.domain.profile.transfer_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetTransferRecipientUseCase(
  private val dataStoreSource: DataStoreSource,
  private val platformSource: PlatformSource,
  private val networkSource: NetworkSource,
) {
  /**
   * Unlike the balance and account calls, zoneId goes to the network source without toString, and
   * month is forwarded as given; the argument order is token, month, memberId, zone.
   */
  operator fun invoke(memberId: Int, month: String): Flow<Recipient> =
    zip(
      dataStoreSource.getSessionToken(),
      platformSource.getZoneId(),
    ).flatMapConcat { (sessionToken, zoneId) ->
      networkSource.getTransferRecipient(sessionToken, month, memberId, zoneId)
    }
}
