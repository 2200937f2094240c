/*
 * Serializable body for editing a contact: the same fields as the add body plus isActive. All
 * fields are required, so each must be set on every edit.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class EditContactBody(
    val surname: String,
    val name: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val birthday: String,
    val gender: String,
    val telegram: String,
    val whatsApp: String,
    val viber: String,
    val notes: String,
    val isActive: Boolean,
    val labels: List<Long>,
)
