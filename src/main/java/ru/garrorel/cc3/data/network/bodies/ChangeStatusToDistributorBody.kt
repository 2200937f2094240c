/*
 * Request body of contact and address fields, encoded to JSON by kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeStatusToDistributorBody(
    val timeZone: Long,
    @SerialName("phone") val phoneNumber: String,
    @SerialName("country") val countryId: String,
    val city: String,
    @SerialName("address") val street: String,
    @SerialName("zip") val zipcode: String,
    val iin: String?,
)
