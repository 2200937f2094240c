/*
 * Sends the editable profile fields as an update request with the authorized session token, then
 * emits Unit once the call returns.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.data.network.bodies.UpdateProfileBody
import ru.garrorel.cc3.domain.base.entities.profile.Profile

internal fun NetworkSourceImpl.updateProfileFlow(profile: Profile, sessionToken: String): Flow<Unit> = flow {
    apiService.updateProfile(
        sessionToken = sessionToken.toAuthorization(),
        body = with(receiver = profile) {
            // Languages are sent by id only. A missing communication language becomes null, and
            // consultation languages become a list of ids in the same order, which is empty if
            // there are none. phoneNumber is sent as mobile.
            UpdateProfileBody(
                communicationLanguage = communicationLanguage?.id,
                consultationLanguages = consultationLanguages.map { language -> language.id },
                address = address,
                email = email,
                mobile = phoneNumber,
                addressChangeReason = addressChangeReason,
                telegram = telegram,
                whatsApp = whatsapp,
                viber = viber
            )
        }
    )
    emit(Unit)
}
