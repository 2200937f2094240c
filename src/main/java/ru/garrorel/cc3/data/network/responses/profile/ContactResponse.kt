/*
 * Describes one contact decoded from serialized input, with optional messenger handles, notes and
 * integer labels.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

/**
 * Keys with null defaults may be missing from the input, but a missing id, name, phone or isActive
 * makes decoding fail.
 */
@Serializable
data class ContactResponse(
    val id: Long,
    val surname: String? = null,
    val name: String,
    val phone: String,
    val telegram: String? = null,
    val whatsApp: String? = null,
    val viber: String? = null,
    val notes: String? = null,
    val labels: List<Int>? = null,
    val isActive: Boolean,
)
