/*
 * Turns each incoming pair of a locale and a country-code-to-mask map into a list of country view
 * objects and emits that list once.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import java.util.Locale

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.domain.base.extensions.getDisplayCountry

class MappedCountriesCollector<T>(
    private val downstream: FlowCollector<List<State.CountryViewObject>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value is cast unchecked to a Pair, so a value that is not a Pair throws
        // ClassCastException here.
        val (locale, countryMasksMap) = value as Pair<Locale, Map<String, String>>
        // The list follows the map's iteration order and has one entry per key, so an empty map
        // emits an empty list.
        val masks = countryMasksMap.map { (countryCode, mask) ->
            State.CountryViewObject(
                id = countryCode,
                flag = Flags.get(countryCode),
                name = countryCode.getDisplayCountry(locale),
                phoneCode = mask
            )
        }
        downstream.emit(masks)
    }
}
