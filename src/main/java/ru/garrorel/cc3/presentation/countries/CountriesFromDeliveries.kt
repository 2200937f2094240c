/*
 * Builds the country list from the second delivery list only, naming each country in the given
 * locale.
 */
package ru.garrorel.cc3.presentation.countries

import java.util.Locale

import kotlin.Pair

import ru.garrorel.cc3.domain.base.entities.region.Country
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry

internal object CountriesFromDeliveries : (Pair<List<Delivery>, List<Delivery>>, Locale) -> List<Country> {
    /**
     * distinctBy keeps the first delivery per id, so ids A, B, A yield countries A then B.
     */
    override fun invoke(deliveries: Pair<List<Delivery>, List<Delivery>>, locale: Locale) =
        deliveries.second
            .distinctBy { it.countryId }
            .map { Country(it.countryId, it.countryId.getDisplayCountry(locale)) }
}
