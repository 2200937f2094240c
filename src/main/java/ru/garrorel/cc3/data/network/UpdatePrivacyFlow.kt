/*
 * Copies the five privacy flags one for one into the request body and sends them with the
 * authorized session token. Nothing is sent until the flow is collected, and collecting it again
 * repeats the update.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.data.network.bodies.UpdatePrivacyBody
import ru.garrorel.cc3.domain.base.entities.profile.Privacy

/**
 * Unit is emitted only after the request completes without throwing.
 */
internal fun NetworkSourceImpl.updatePrivacyFlow(privacy: Privacy, sessionToken: String): Flow<Unit> = flow {
    apiService.updatePrivacy(
        sessionToken = sessionToken.toAuthorization(),
        body = UpdatePrivacyBody(
            hideEmail = privacy.hideEmail,
            hidePhone = privacy.hidePhone,
            hidePurchases = privacy.hidePurchases,
            hideMessengers = privacy.hideMessengers,
            denyRegistrationByPhone = privacy.denyRegistrationByPhone
        )
    )
    emit(Unit)
}
