/*
 * Describes one office decoded by kotlinx.serialization from a network response, renaming JSON
 * keys such as number, lat and worktimes to clearer properties, and decoding the office type and
 * opening-hours day keys through nested enums.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfficeResponse(
    @SerialName("number")
    val id: Long,

    val country: String,

    val city: String,


    @SerialName("addressShort")
    val shortAddress: String,

    @SerialName("addressFull")
    val fullAddress: String,

    @SerialName("lat")
    val latitude: Double,

    @SerialName("lng")
    val longitude: Double,

    val type: OfficeTypeResponse,

    @SerialName("email")
    val emails: List<String>,

    val phones: List<String>,

    @SerialName("worktimes")
    val openingHours: Map<DaysWeek, List<String>>,

) {
    /**
     * Decoded from the string codes 0, 1 and 2; any other code makes decoding fail.
     */
    @Serializable
    enum class OfficeTypeResponse {
        @SerialName("0")
        COMPANY,
        @SerialName("1")
        DISTRIBUTOR,
        @SerialName("2")
        DISTRIBUTOR2
    }

    /**
     * Serves as the key type of openingHours, so each JSON key there must be a lowercase weekday
     * name.
     */
    @Serializable
    enum class DaysWeek {
        @SerialName("monday")
        MONDAY,

        @SerialName("tuesday")
        TUESDAY,

        @SerialName("wednesday")
        WEDNESDAY,

        @SerialName("thursday")
        THURSDAY,

        @SerialName("friday")
        FRIDAY,

        @SerialName("saturday")
        SATURDAY,

        @SerialName("sunday")
        SUNDAY
    }
}
