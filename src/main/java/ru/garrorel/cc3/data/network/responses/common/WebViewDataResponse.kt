/*
 * Deserializes a URL and an optional token, read from JSON key "access_token", which is null when
 * the key is absent.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebViewDataResponse(
    val url: String,
    @SerialName("access_token")
    val token: String? = null
)
