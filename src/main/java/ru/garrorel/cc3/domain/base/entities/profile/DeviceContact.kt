/*
 * Immutable value holding one contact's id, name parts, phone, email and avatar.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class DeviceContact(
    val id:Long,
    val avatar: String,
    val name: String,
    val surname: String,
    val phone: String,
    val email: String,
)
