/*
 * Serializable navigation destinations for a three-step new-user registration flow, nested in an
 * object that is itself a Screen. Each later step repeats the earlier step's fields, so building
 * it means passing the values already entered.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object RegistrationNewUser: Screen {
    /**
     * Every parameter has a default, so Step1 can be built with no arguments; isError is encoded
     * under the key "error".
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
        val city: String = ""

    ): Screen

    /**
     * Unlike Step1, nothing here has a default and there is no error flag, so every field must be
     * supplied.
     */
    @Serializable
    data class Step2(
        val surname: String,
        val name: String,
        val patronymic: String,
        val email: String,
        @SerialName("phone_number")val phoneNumber: String,

        val birthday: Long,
        val gender: String,
        @SerialName("country_id") val countryId: String,
        val city: String

    ): Screen

    /**
     * Adds consultantId, registerPhone and autofit to Step2's fields; registerPhone is encoded as
     * "registered_phone", independent of its property name.
     */
    @Serializable
    data class Step3(
        val surname: String,
        val name: String,
        val patronymic: String,
        val email: String,
        @SerialName("phone_number")val phoneNumber: String,

        val birthday: Long,
        val gender: String,
        @SerialName("country_id") val countryId: String,
        val city: String,
        @SerialName("consultant_id")val consultantId: String,
        @SerialName("registered_phone")val registerPhone: String,
        val autofit: Boolean

    ): Screen
}
