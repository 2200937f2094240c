/*
 * Models one delivery option as decoded from JSON by kotlinx.serialization, mapping keys such as
 * name, type and transit to clearer property names.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionResponse(
    val id: Int,
    @SerialName("name") val providerName: String,
    @SerialName("type") val deliveryType: DeliveryTypeResponse,
    @SerialName("freeDelivery") val freeDeliveryThreshold: Double,
    @SerialName("transit") val deliveryPeriod: DeliveryPeriod,
    val price: Double,
    val currency: String,
) {
    @Serializable
    data class DeliveryPeriod(
        val start: Int,
        val end: Int,
    )

    @Serializable
    enum class DeliveryTypeResponse {
        /**
         * Without SerialName annotations, each constant matches a JSON string spelled exactly like
         * its name.
         */
        PICK_POINT,
        COURIER,
        POST,
    }
}
