/*
 * Serializable pairing of an office with how much stock it has, with levels read from the JSON
 * names.
 */
package ru.garrorel.cc3.data.network.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.common.OfficeResponse

@Serializable
data class OfficesAvailabilityResponse(
    val office: OfficeResponse,
    val availability: AvailabilityResponse
) {
    /**
     * The JSON values MAX, HALF, MIN and NONE decode to HIGH, MEDIUM, LOW and OUT_OF_STOCK, and
     * encode back the same way.
     */
    enum class AvailabilityResponse {
        @SerialName("MAX") HIGH,
        @SerialName("HALF") MEDIUM,
        @SerialName("MIN") LOW,
        @SerialName("NONE") OUT_OF_STOCK,
    }
}
