package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToConsumerBody
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToDistributorBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin provides one shared instance, which keeps no per-call state besides apiService.
 */
@Single
class NetworkSourceImpl(
    private val apiService: ApiService,
) : NetworkSource {

    /**
     * The flow is cold: the request is sent only when it is collected, again on every collection,
     * and it emits exactly one value. Any exception from apiService reaches the collector, because
     * nothing here catches it.
     */
    override fun addContactNote(
        sessionToken: String,
        memberId: Long,
        contactNote: ContactNote,
    ): Flow<ContactNote> = flow {
        val response = apiService.addContactNote(sessionToken.toAuthorization(), memberId, contactNote.map())
        val result = response.data.map()
        emit(result)
    }

    override fun getStatementsHistory(sessionToken: String) = flow {
        val response = apiService.getStatementsHistory(sessionToken.toAuthorization())
        val result = response.data.map { it.map() }
        emit(result)
    }

    override fun changeStatusToConsumer(
        sessionToken: String,
        timeZone: Long,
    ) = flow {
        val response = apiService.changeStatusToConsumer(
            authorization = sessionToken.toAuthorization(),
            body = ChangeStatusToConsumerBody(timeZone = timeZone),
        )
        val result = response.data.map()
        emit(result)
    }

    override fun changeStatusToDistributor(
        sessionToken: String,
        timeZone: Long,
        phoneNumber: String,
        countryId: String,
        city: String,
        street: String,
        zipcode: String,
        iin: String?,
    ) = flow {
        // The body arguments are positional and mostly Strings, so their order must match
        // ChangeStatusToDistributorBody's parameters. A swap would still compile. iin may be null
        // and is passed on unchanged.
        val response = apiService.changeStatusToDistributor(
            authorization = sessionToken.toAuthorization(),
            body = ChangeStatusToDistributorBody(timeZone, phoneNumber, countryId, city, street, zipcode, iin),
        )
        val result = response.data.map()
        emit(result)
    }

    override fun getDistributorAgreement(sessionToken: String) = flow {
        val response = apiService.getDistributorAgreement(sessionToken.toAuthorization())
        // Only the agreement URL is emitted, and the rest of the response is dropped.
        val result = response.data.url
        emit(result)
    }

    override fun getTransferReport(sessionToken: String) = flow {
        val response = apiService.getTransferReport(sessionToken.toAuthorization())
        val result = response.data.map()
        emit(result)
    }

    override fun getTransferRecipient(
        sessionToken: String,
        month: String,
        memberId: Int,
        zoneId: Long,
    ) = flow {
        val response = apiService.getTransferRecipient(
            sessionToken.toAuthorization(),
            month,
            memberId,
            zoneId,
        )
        val result = response.data.map()
        emit(result)
    }
}
