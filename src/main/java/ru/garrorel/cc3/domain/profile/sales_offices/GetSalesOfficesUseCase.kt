/*
 * Fetches sales offices from the network using the stored session token and system locale, then
 * pairs them with a location. With permission granted and a current location known, the office
 * list is passed through locationSource.sortByLocation; otherwise it is paired with a default
 * Location().
 */
package ru.garrorel.cc3.domain.profile.sales_offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.domain.base.entities.region.Location
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.LocationSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase

@Factory
class GetSalesOfficesUseCase(
    private val dataStoreSource: DataStoreSource,
    private val locationSource: LocationSource,
    private val platformSource: PlatformSource,
    private val networkSource: NetworkSource,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
) {

    private fun getOffices(): Flow<List<Office>> {
        // flatMapConcat waits for each network flow to finish before starting the next, keeping
        // results in order.
        return zip(dataStoreSource.getSessionToken(), platformSource.getSystemLocale()).flatMapConcat { (sessionToken, locale) ->
            networkSource.getSalesOffices(sessionToken, locale)
        }
    }

    operator fun invoke(isPermissionGranted: Boolean): Flow<Pair<List<Office>, Location>> {
        if (!isPermissionGranted) {
            // Without permission the current location is never requested.
            return getOffices().map { it to Location() }
        }
        return zip(getOffices(), getCurrentLocationUseCase.invoke()).flatMapConcat { (offices, location) ->
            if (location == null) {
                // With no current location, offices keep their network order.
                flowOf(offices to Location())
            } else {
                // Office::location picks each office's coordinates for the comparison.
                locationSource.sortByLocation(
                    offices,
                    location,
                    Office::location,
                ).map { it to location }
            }
        }
    }
}
