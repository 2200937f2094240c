/*
 * Fetches subscription data for the current session: each session token read from the data store
 * goes to the network source, and that call's emissions become the returned flow.
 */
package ru.garrorel.cc3.domain.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Subscription
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetSubscriptionsUseCase(
  private val dataStoreSource: DataStoreSource,
  private val networkSource: NetworkSource,
) {
  operator fun invoke(): Flow<Subscription> =
    dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
      networkSource.getSubscriptions(sessionToken)
    }
}
