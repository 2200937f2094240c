/*
 * Asks the API to recover a member's password, sending the member id and email in the body with
 * the authorized session token, then emits Unit after the call returns.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.RecoverPasswordBody

internal suspend fun recoverPasswordFlow(
    collector: FlowCollector<Unit>,
    networkSource: NetworkSourceImpl,
    memberId: Int,
    email: String,
    sessionToken: String
) {
    val body = RecoverPasswordBody(memberId = memberId, email = email)
    networkSource.apiService.recoverPassword(
        sessionToken = with(networkSource) { sessionToken.toAuthorization() }, body = body
    )
    collector.emit(Unit)
}
