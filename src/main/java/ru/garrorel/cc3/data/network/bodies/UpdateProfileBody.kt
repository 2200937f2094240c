/*
 * Carries profile edits that are serialized into a request body; only communicationLanguage may be
 * null, and addressChangeReason is sent under the key "reason".
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UpdateProfileBody(
    val communicationLanguage: String?,
    val consultationLanguages: List<String>,
    val address: String,
    val email: String,
    val mobile: String,
    @SerialName("reason")
    val addressChangeReason: String,
    val telegram: String,
    val whatsApp: String,
    val viber: String,
)
