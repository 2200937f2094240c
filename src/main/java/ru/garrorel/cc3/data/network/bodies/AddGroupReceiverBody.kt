/*
 * Request body for a group receiver; the id field is written under the JSON key memberId.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddGroupReceiverBody(
    @SerialName("memberId")
    val id: Long,
    val surname: String,
    val name: String
)
