/*
 * Finds the device location, preferring the last known fix and making a fresh lookup only when
 * none is cached. The catch comes after flatMapConcat, so it covers both lookups and rethrows
 * everything except SecurityException.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.domain.base.sources.LocationSource

@Factory
class GetCurrentLocationUseCase(
    private val locationSource: LocationSource
) {
    operator fun invoke(): Flow<Location?> {
        return locationSource.getLastKnownLocation().flatMapConcat { location ->
            if (location == null) {
                // A null cached value triggers an active request, while a non-null one is wrapped
                // in flowOf so both branches give Flow<Location?>.
                locationSource.getCurrentLocation()
            } else {
                flowOf(location)
            }
        }.catch { cause ->
            // Without location permission the result is null instead of an error
            if (cause is SecurityException) emit(null) else throw cause
        }
    }
}
