/*
 * Caches each loaded list on the view model so later searches filter it without reloading.
 */
package ru.garrorel.cc3.presentation.countries

import ru.garrorel.cc3.domain.base.entities.region.Country

internal class StoreCountries(private val model: CountriesViewModel) : suspend (List<Country>) -> Unit {
    override suspend fun invoke(countries: List<Country>) {
        model._countries = countries
    }
}
