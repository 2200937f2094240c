/*
 * Deserializes two lists of DeliveryResponse entries, reading the JSON keys globalDelivery and
 * regionalDelivery into the plural-named properties.
 */
package ru.garrorel.cc3.data.network.responses.location

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountriesResponse(
    @SerialName("globalDelivery")
    val globalDeliveries: List<DeliveryResponse>,
    @SerialName("regionalDelivery")
    val regionalDeliveries: List<DeliveryResponse>,
)
