/*
 * Resolves a country id from the current location by asking the location source for the country
 * code of each location emitted.
 */
package ru.garrorel.cc3.domain.countries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.LocationSource
import ru.garrorel.cc3.domain.base.usecases.GetCurrentLocationUseCase

@Factory
class GetCountryIdUseCase(
    private val locationSource: LocationSource,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase
) {
    operator fun invoke(): Flow<String> = getCurrentLocationUseCase()
        .flatMapConcat {
            when (it) {
                // When no location is known, the flow emits an empty id instead of failing or
                // staying silent.
                null -> flowOf("")
                else -> locationSource.getCountryCode(it)
            }
        }
}
