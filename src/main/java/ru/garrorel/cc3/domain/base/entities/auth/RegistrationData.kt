/*
 * Bundles sign-up input as plain values; it is not a data class, so two instances are equal only
 * when they are the same object.
 */
package ru.garrorel.cc3.domain.base.entities.auth

class RegistrationData(
    val surname: String,
    val name: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val birthday: Long,
    val gender: String,
    val countryId: String,
    val city: String,
    val consultantId: String,
    val registeredPhone: String,
    val autofit: Boolean,
    val privacy: Boolean,
    val password: String
)
