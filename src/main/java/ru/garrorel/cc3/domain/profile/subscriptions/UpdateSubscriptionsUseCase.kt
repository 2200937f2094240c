/*
 * Sends a changed subscription to the network source under the stored session token and returns
 * the update call's Unit flow, so callers can observe completion or failure.
 */
package ru.garrorel.cc3.domain.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class UpdateSubscriptionsUseCase(
  private val dataStoreSource: DataStoreSource,
  private val networkSource: NetworkSource,
) {
  /**
   * flatMapConcat runs one update per emitted token, each finishing before the next starts.
   */
  operator fun invoke(subscription: Subscription): Flow<Unit> =
    dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
      networkSource.updateSubscriptions(sessionToken, subscription)
    }
}
