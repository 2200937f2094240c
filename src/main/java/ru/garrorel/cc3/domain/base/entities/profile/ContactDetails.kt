/*
 * Full contact record, where labels holds Long ids rather than label objects, and birthday and
 * gender are kept as plain strings.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class ContactDetails(
    val id: Long,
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
