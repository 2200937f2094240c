package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.AddBonusTransferBody
import ru.garrorel.cc3.data.network.bodies.ChangeProductFavoriteBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite
import ru.garrorel.cc3.domain.base.entities.profile.Recipient
import ru.garrorel.cc3.domain.base.entities.profile.TransferAccount
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Single
class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {

    /**
     * The flow is cold, so nothing is requested until collection. An empty item list is emitted as
     * an empty list.
     */
    override fun getTransferBalance(sessionToken: String, zoneId: String): Flow<List<TransferBalance>> = flow {
        emit(
            apiService.getTransferBalance(
                authorization = sessionToken.toAuthorization(),
                zoneId = zoneId,
            ).data.item.map {
                it.map()
            }
        )
    }

    override fun addTransferAccount(
        sessionToken: String,
        zoneId: String,
        transferAccount: TransferAccount,
    ): Flow<Unit> = flow {
        apiService.addTransferAccount(
            body = transferAccount.map(),
            authorization = sessionToken.toAuthorization(),
            zoneId = zoneId,
        )
        // Unit is emitted only after the call returns without throwing, so a failed request
        // reaches the collector as an exception. Each collection sends the request again.
        emit(Unit)
    }

    override fun getBonusBalance(sessionToken: String): Flow<List<CoralPrice>> = flow {
        emit(
            apiService.getBonusBalance(
                authorization = sessionToken.toAuthorization(),
            ).data.map {
                it.map()
            }
        )
    }

    override fun getBonusRecipient(
        sessionToken: String,
        zoneId: String,
        memberId: Int,
        month: String,
    ): Flow<Recipient> = flow {
        emit(
            apiService.getBonusRecipient(
                authorization = sessionToken.toAuthorization(),
                memberId = memberId,
            ).data.map()
        )
    }

    override fun addBonusTransfer(
        sessionToken: String,
        id: Int,
        points: Int,
        currency: String,
    ): Flow<Unit> = flow {
        // Arguments are positional, and id and points are both Int, so a reordered constructor
        // would still compile with the values swapped.
        val body = AddBonusTransferBody(id, points, currency)
        apiService.addBonusTransfer(
            authorization = sessionToken.toAuthorization(),
            body = body,
        )
        // Collecting this flow twice sends two transfers, since the request runs on every
        // collection.
        emit(Unit)
    }

    override fun changeProductFavorite(sessionToken: String, productId: Long): Flow<ProductFavorite> {
        // The body is built when the method is called, but the request runs only once the flow is
        // collected.
        val body = ChangeProductFavoriteBody(productId)
        return flow {
            emit(
                apiService.changeProductFavorite(
                    authorization = sessionToken.toAuthorization(),
                    body = body,
                ).data.map()
            )
        }
    }
}
