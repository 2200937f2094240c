/*
 * Gets two lists of deliveries for the device's locale. Each locale that the platform source emits
 * is handed to the network source, and the network source's pairs become this use case's output.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetDeliveriesUseCase(
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource,
) {
    operator fun invoke() : Flow<Pair<List<Delivery>, List<Delivery>>> {
        // flatMapConcat finishes collecting one locale's network flow before it starts the next,
        // so results for two locales never interleave.
        return platformSource
            .getSystemLocale()
            .flatMapConcat { locale ->
                networkSource.getDeliveries(locale)
            }
    }
}
