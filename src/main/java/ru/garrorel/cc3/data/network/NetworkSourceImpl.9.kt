package ru.garrorel.cc3.data.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.VerifyCodeBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.catalog.Section
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin keeps one instance, shared by all callers.
 */
@Single
internal class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {

    /**
     * Each method returns a cold flow. Nothing is sent until it is collected, and every new
     * collection repeats the request.
     */
    override fun resetCodePassword(
        sessionToken: String
    ): Flow<Unit> = flow {
        apiService
            .resetCodePassword(sessionToken.toAuthorization())

        // Emitted only after the call returns, so a failed request reaches the collector as an
        // exception and no Unit is emitted.
        emit(Unit)
    }

    override fun verifyCode(
        sessionToken: String,
        code: String
    ): Flow<Unit> = flow {
        apiService.verifyCode(
            sessionToken.toAuthorization(),
            VerifyCodeBody(code)
        )

        emit(Unit)
    }

    override fun recoverPassword(
        sessionToken: String,
        memberId: Int,
        email: String
    ): Flow<Unit> = flow {
        apiService.recoverPassword(sessionToken.toAuthorization(), memberId, email)

        emit(Unit)
    }

    override fun getSupportContacts(
        sessionToken: String
    ): Flow<SupportContacts> = flow {
        val contacts = apiService
            .getSupportContacts(sessionToken.toAuthorization())
            .data
            .map()

        emit(contacts)
    }

    override fun addSupportTicket(
        sessionToken: String,
        title: String,
        body: String,
        filePaths: List<String>
    ): Flow<Unit> = flow {
        apiService.addSupportTicket(sessionToken.toAuthorization(), title, body, filePaths)

        // The call runs on the main dispatcher whatever the collector's context, unlike the other
        // methods here, which run wherever they are collected.
        emit(Unit)
    }.flowOn(Dispatchers.Main.immediate)

    override fun getOrderDetails(
        sessionToken: String,
        orderId: Long
    ): Flow<OrderDetails> = flow {
        val details = apiService
            .getOrderDetails(sessionToken.toAuthorization(), orderId)
            .data
            .map()

        emit(details)
    }

    override fun cancelOrder(
        sessionToken: String,
        orderId: Long
    ): Flow<Unit> = flow {
        apiService.cancelOrder(sessionToken.toAuthorization(), orderId)

        emit(Unit)
    }

    override fun getSections(
        sessionToken: String
    ): Flow<List<Section>> = flow {
        val sections = apiService
            .getSections(sessionToken.toAuthorization())
            .data
            .map()

        emit(sections)
    }
}
