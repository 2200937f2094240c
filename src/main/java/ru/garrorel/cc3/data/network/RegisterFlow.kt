/*
 * Builds a registration request from RegistrationData, sends it through apiService with the
 * session token in authorization form, and emits the id from the response's data as the only
 * value. The flow is cold, so the request goes out only when a collector starts it, and again on
 * each new collection.
 */
package ru.garrorel.cc3.data.network

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.data.network.bodies.RegistrationBody
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData
import ru.garrorel.cc3.domain.base.entities.common.Gender
import ru.garrorel.cc3.domain.base.extensions.toLocalDate

internal fun NetworkSourceImpl.registerFlow(registrationData: RegistrationData, timeZone: Long, sessionToken: String): Flow<Int> = flow {
    val body = RegistrationBody(
        personalData = with(receiver = registrationData) {
            // Birthday is sent as an ISO date, for example 1990-05-17.
            RegistrationBody.PersonalData(
                surname = surname,
                name = name,
                patronymic = patronymic,
                birthday = birthday.toLocalDate().format(DateTimeFormatter.ISO_DATE),
                gender = when (Gender.valueOf(gender)) {
                    // Gender is parsed by exact enum name, so a string matching no constant throws
                    // before any request is sent. The when must cover every constant, so a new
                    // Gender value needs its own one-letter code here.
                    Gender.MALE -> "M"
                    Gender.FEMALE -> "F"
                    Gender.OTHER -> "O"
                },
                email = email,
                phone = phone
            )
        },
        location = with(receiver = registrationData) {
            RegistrationBody.Location(
                country = countryId,
                city = city,
                area = "",
                address = "",
                zip = ""
            )
        },
        consultant = with(receiver = registrationData) {
            RegistrationBody.Consultant(
                id = consultantId.toInt(),
                autofit = autofit,
                registeredPhone = registeredPhone,
                privacy = privacy
            )
        },
        password = registrationData.password,
        timeZone = timeZone
    )
    emit(
        apiService.register(
            sessionToken = sessionToken.toAuthorization(),
            body = body
        ).data.id
    )
}
