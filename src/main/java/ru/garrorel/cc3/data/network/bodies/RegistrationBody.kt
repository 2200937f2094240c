/*
 * Holds a registration request body; kotlinx.serialization encodes it as one object, with personal
 * data, location and consultant as nested objects keyed by their property names.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class RegistrationBody(
    val personalData: PersonalData,
    val location: Location,
    val consultant: Consultant,
    val password: String,
    val timeZone: Long
) {
    @Serializable
    class PersonalData(
        val surname: String,
        val name: String,
        val patronymic: String,
        val birthday: String,
        val gender: String,
        val email: String,
        val phone: String
    )

    @Serializable
    class Location(
        val country: String,
        val city: String,
        val area: String,
        val address: String,
        val zip: String
    )

    @Serializable
    class Consultant(
        val id: Int,
        val autofit: Boolean,
        val registeredPhone: String,
        val privacy: Boolean
    )
}
