/*
 * Maps a TransferAccount and a zone into a request body, sends it with the session token and emits
 * Unit after the call completes.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.data.network.bodies.AddTransferAccountBody
import ru.garrorel.cc3.domain.base.entities.profile.TransferAccount

internal fun NetworkSourceImpl.addTransferAccount(
    transferAccount: TransferAccount,
    zoneId: String,
    sessionToken: String
): Flow<Unit> {
    return flow {
        val body = AddTransferAccountBody(
            transferAccount.month,
            zoneId,
            transferAccount.recipients.map {
                AddTransferAccountBody.Recipient(
                    it.id,
                    it.points
                )
            }
        )
        apiService.addTransferAccount(sessionToken.toAuthorization(), body)
        emit(Unit)
    }
}
