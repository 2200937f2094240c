/*
 * Decodes a list of language strings, read from the JSON key communicationLanguages into the
 * languages property.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationLanguagesResponse(
    @SerialName("communicationLanguages")
    val languages: List<String>,
)
