/*
 * Declares device location lookups, country-code resolution and a generic location-based sort.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.region.Location

interface LocationSource {
    fun getCurrentLocation(): Flow<Location?>
    fun getLastKnownLocation(): Flow<Location?>
    fun getCountryCode(location: Location): Flow<String>
    /**
     * Generic over T. getLocation may return null for an item, and the emitted list holds T values
     * in the order the implementation produces.
     */
    fun <T> sortByLocation(
        collection: Collection<T>,
        userLocation: Location,
        getLocation: (T) -> Location?,
    ): Flow<List<T>>
}
