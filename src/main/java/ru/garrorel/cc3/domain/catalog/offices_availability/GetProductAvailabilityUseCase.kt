/*
 * Looks up which offices have a product, using the session token and system locale, and can
 * reorder the result by the user's current location. Both paths share the same network lookup.
 * When permission is granted, the office list and the current location are paired first. Then
 * locationSource.sortByLocation orders the list by each item's office location, but only if a
 * location is available.
 */
package ru.garrorel.cc3.domain.catalog.offices_availability

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.LocationSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase

@Factory
class GetProductAvailabilityUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val platformSource: PlatformSource,
    private val locationSource: LocationSource,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase
) {
    /**
     * zip pairs each session token with the locale, and flatMapConcat runs one availability
     * request per pair, one after another.
     */
    private fun getOffices(
        productId: Long
    ) = zip(
        dataStoreSource.getSessionToken(),
        platformSource.getSystemLocale()
    ).flatMapConcat { (sessionToken, locale) ->
        networkSource.getProductAvailability(
            sessionToken,
            productId,
            locale
        )
    }

    operator fun invoke(
        productId: Long,
        isPermissionGranted: Boolean
    ) = if (isPermissionGranted) {
        zip(
            getOffices(
                productId
            ),
            getCurrentLocationUseCase()
        ).flatMapConcat {
            // A null current location skips sorting, so the offices are emitted in the order the
            // network returned them.
            if (it.second == null) {
                flowOf(it.first)
            } else {
                locationSource.sortByLocation(
                    it.first,
                    it.second!!
                ) { item -> item.office.location }
            }
        }
    } else {
        // Without permission the location is never requested, and the unsorted network result is
        // returned.
        getOffices(
            productId
        )
    }
}
