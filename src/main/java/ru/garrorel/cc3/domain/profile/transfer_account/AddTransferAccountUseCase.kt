/*
 * Registers a transfer account on the server, passing it along with the stored session token and
 * the platform zone id. The two local values are combined through the project's zip helper before
 * the network call is made.
 */
package ru.garrorel.cc3.domain.profile.transfer_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.TransferAccount
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class AddTransferAccountUseCase(
  private val dataStoreSource: DataStoreSource,
  private val platformSource: PlatformSource,
  private val networkSource: NetworkSource,
) {
  /**
   * The zone id is sent in its string form, and flatMapConcat runs one addTransferAccount call per
   * combined token and zone pair, each finishing before the next.
   */
  operator fun invoke(transferAccount: TransferAccount): Flow<Unit> =
    zip(
      dataStoreSource.getSessionToken(),
      platformSource.getZoneId(),
    ).flatMapConcat { (
      sessionToken,
      zoneId,
    ) ->
      networkSource.addTransferAccount(sessionToken, zoneId.toString(), transferAccount)
    }
}
