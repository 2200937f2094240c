/*
 * Deserializes an object whose access_token string field is read into the token property.
 */
package ru.garrorel.cc3.data.network.responses.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token")
    val token: String
)
