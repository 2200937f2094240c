package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.RecoverPasswordBody

private suspend fun recoverPasswordFlow(
    collector: FlowCollector<Unit>,
    networkSource: NetworkSourceImpl,
    memberId: Int,
    email: String,
    sessionToken: String
) {
    val body = RecoverPasswordBody(memberId = memberId, email = email)
    networkSource.apiService.recoverPassword(
        authorization = networkSource.toAuthorization(
            token = sessionToken
        ), body = body
    )
    // Unit is emitted only after recoverPassword returns; if the call throws, the collector
    // receives nothing.
    collector.emit(Unit)
}
