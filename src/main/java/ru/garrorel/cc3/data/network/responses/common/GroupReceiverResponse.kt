/*
 * Decodes a group receiver from JSON, reading the "memberId" key into id.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing surname or name decode as empty strings; a missing avatar fails decoding.
 */
@Serializable
data class GroupReceiverResponse(
    @SerialName("memberId") val id: Long,
    val surname: String = "",
    val name: String = "",
    val avatar: String
)
