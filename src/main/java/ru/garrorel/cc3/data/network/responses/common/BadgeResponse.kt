/*
 * Decodes a badge's text and its two colour strings, all of them required.
 */
package ru.garrorel.cc3.data.network.responses.common

import kotlinx.serialization.Serializable

@Serializable
data class BadgeResponse(
    val text: String,
    val backgroundColor: String,
    val textColor: String
)
