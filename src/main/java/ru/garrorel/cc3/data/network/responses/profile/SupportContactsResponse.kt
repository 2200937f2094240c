/*
 * Carries support contact channels and the work schedule, decoded from a network response.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding requires every key to be present and
 * non-null.
 */
@Serializable
data class SupportContactsResponse(
    val email: String,
    val primaryHotline: String,
    val secondaryHotline: String,
    val mobilePhone: String,
    val telegram: String,
    val telegramBot: String,
    val whatsApp: String,
    val workSchedule: String,
)
