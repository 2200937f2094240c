/*
 * Loads the user's transfer balances as a list, using the same token-and-zone lookup as adding a
 * transfer account: the stored session token and platform zone id are combined, then passed to the
 * network source.
 */
package ru.garrorel.cc3.domain.profile.transfer_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetTransferBalanceUseCase(
  private val dataStoreSource: DataStoreSource,
  private val platformSource: PlatformSource,
  private val networkSource: NetworkSource,
) {
  /**
   * The zone id is converted with toString before the request, and each combined pair yields one
   * balance request whose list emissions pass through unchanged.
   */
  operator fun invoke(): Flow<List<TransferBalance>> =
    zip(
      dataStoreSource.getSessionToken(),
      platformSource.getZoneId(),
    ).flatMapConcat { (
      token,
      zoneId,
    ) ->
      networkSource.getTransferBalance(token, zoneId.toString())
    }
}
