/*
 * Request body that kotlinx.serialization encodes as a month, a time zone and a members list,
 * where each entry pairs an id with points.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddTransferAccountBody(
    val month: Int,
    val timeZone: String,
    @SerialName("members")
    val recipients: List<Recipient>
) {
    /**
     * On the wire each entry uses the keys member and amount rather than the Kotlin property
     * names.
     */
    @Serializable
    data class Recipient(
        @SerialName("member")
        val id: Int,

        @SerialName("amount")
        val points: Float
    )
}
