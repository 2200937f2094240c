/*
 * Holds one city entry, mapping the JSON keys mainText to name and secondaryText to area.
 */
package ru.garrorel.cc3.data.network.responses.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityResponse(
    val id: String,
    @SerialName("mainText") val name: String,
    @SerialName("secondaryText") val area: String,
)
