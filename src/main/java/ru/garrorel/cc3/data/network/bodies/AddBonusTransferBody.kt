/*
 * Request body for addBonusTransfer, where id and points are sent as recipientId and amount.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddBonusTransferBody(
    @SerialName("recipientId")
    val id: Int,
    @SerialName("amount")
    val points: Int,
    val currency: String
)
