/*
 * Short contact record with name, phone, messenger handles and active flag, compared by value.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class Contact(
    val id: Long,
    val surname: String,
    val name: String,
    val phone: String,
    val telegram: String,
    val whatsApp: String,
    val viber: String,
    val isActive: Boolean
)
