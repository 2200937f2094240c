/*
 * Defines a navigation screen object that holds two nested serializable screen types, each
 * carrying the same personal and location fields plus a consultant id. Several properties are
 * stored under snake_case serial names such as phone_number and country_id, so renaming a property
 * keeps its stored key.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * A data object has no properties of its own, so it serializes with no fields.
 */
@Serializable
data object RegistrationReferralUser : Screen {
    /**
     * Only consultantId has no default, so it is the one required argument; every other field
     * starts as an empty string, zero birthday or false error flag.
     */
    @Serializable
    data class Step1(
        @SerialName("error") val isError: Boolean = false,

        val surname: String = "",
        val name: String = "",
        val patronymic: String = "",

        val email: String = "",
        @SerialName("phone_number") val phoneNumber: String = "",

        val birthday: Long = 0,
        val gender: String = "",

        @SerialName("country_id") val countryId: String = "",
        val city: String = "",

        @SerialName("consultant_id") val consultantId: String
    ) : Screen

    /**
     * Unlike Step1, there is no error flag; every field but registered_phone must be passed.
     */
    @Serializable
    data class Step2(
        val surname: String,
        val name: String,
        val patronymic: String,

        val email: String,
        @SerialName("phone_number") val phoneNumber: String,

        val birthday: Long,
        val gender: String,

        @SerialName("country_id") val countryId: String,
        val city: String,

        @SerialName("consultant_id") val consultantId: String,
        val autofit: Boolean,
        @SerialName("registered_phone") val registeredPhone: String = "",
    ) : Screen

}
