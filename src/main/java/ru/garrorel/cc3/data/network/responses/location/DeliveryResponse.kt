/*
 * Serializable delivery entry with its id, name, country id and language ids.
 */
package ru.garrorel.cc3.data.network.responses.location

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryResponse(
    val id: DeliveryIdResponse,
    val name: String,
    val countryId: String,
    val languagesIds: List<String>,
)
