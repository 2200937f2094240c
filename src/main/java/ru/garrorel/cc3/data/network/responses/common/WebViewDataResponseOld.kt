/*
 * Same shape as WebViewDataResponse, but the token is read from the camelCase key "accessToken"
 * instead.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WebViewDataResponseOld(
    val url: String,
    @SerialName("accessToken")
    val token: String? = null
)
