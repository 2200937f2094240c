/*
 * Declares a serializable navigation destination carrying a country id, serialized as country_id,
 * plus two result keys for the chosen place id and city name.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data class CitySearch(
    @SerialName("country_id") val countryId: String,
) : Screen {
    companion object {
        val RESULT_KEY_PLACE_ID = ResultKey.resultKeyOf("place_id")
        val RESULT_KEY_CITY_NAME = ResultKey.resultKeyOf("city_name")
    }
}
