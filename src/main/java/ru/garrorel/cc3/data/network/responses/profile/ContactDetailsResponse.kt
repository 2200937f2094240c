/*
 * Decodes a contact's profile, with its labels, via kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

/**
 * Absent optional keys become empty strings while explicit nulls stay null; id, name, phone and
 * labels have no defaults, so decoding fails without them.
 */
@Serializable
data class ContactDetailsResponse (
    val id: Long,
    val surname: String? = "",
    val name: String,
    val patronymic: String? = "",
    val email: String? = "",
    val phone: String,
    val birthday: String? = "",
    val gender: String? = "",
    val telegram: String? = "",
    val whatsApp: String? = "",
    val viber: String? = "",
    val notes: String? = "",
    val isActive: Boolean? = null,
    val labels: List<Label>
) {
    @Serializable
    data class Label(
        val id: Long,
        val label: String,
    )
}
