/*
 * Holds a consultant's profile as decoded from JSON by kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

/**
 * Contact fields default to null so payloads may omit them, while id, surname and avatar are
 * non-null and required.
 */
@Serializable
data class ConsultantDetailsResponse(
    val id: Long,
    val surname: String,
    val name: String?,
    val avatar: String,
    val phone: String? = null,
    val email: String? = null,
    val telegram: String? = null,
    val whatsApp: String? = null,
    val viber: String? = null,
    val isRecommender: Boolean?,
    val isConsultant: Boolean?
)
