/*
 * Maps the location response into domain deliveries. Language names are localized with the Locale
 * that the caller passes in.
 */
package ru.garrorel.cc3.data.network.mappers

import java.util.Locale
import ru.garrorel.cc3.data.network.responses.location.CountriesResponse
import ru.garrorel.cc3.data.network.responses.location.DeliveryIdResponse
import ru.garrorel.cc3.data.network.responses.location.DeliveryResponse
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.entities.region.Language
import ru.garrorel.cc3.domain.base.extensions.getDisplayLanguage

/**
 * Returns the global deliveries as the first element of the pair and the regional ones as the
 * second. Each list keeps its response order.
 */
fun CountriesResponse.map(locale: Locale): Pair<List<Delivery>, List<Delivery>> {
    val mappedGlobalDeliveries = globalDeliveries.map { it.map(locale) }
    val mappedRegionalDeliveries = regionalDeliveries.map { it.map(locale) }
    return Pair(mappedGlobalDeliveries, mappedRegionalDeliveries)
}

/**
 * Each language id becomes a Language whose name comes from getDisplayLanguage for the given
 * locale, so the same response gives different names under different locales.
 */
fun DeliveryResponse.map(locale: Locale) = Delivery(
    id = id.map(),
    name = name,
    countryId = countryId,
    languages = languagesIds.map { Language(id = it, name = it.getDisplayLanguage(locale)) }
)

/**
 * The domain id is built by DeliveryId.fromValue from both the country id and the global flag.
 */
fun DeliveryIdResponse.map() = DeliveryId.fromValue(countryId, isGlobal)
