/*
 * Declares Retrofit endpoints for statements: reading the statement history and the distributor
 * agreement link, and submitting a status change to consumer or to distributor. Every call sends
 * the session value as the Authorization header and wraps its result in Response.
 */
package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToConsumerBody
import ru.garrorel.cc3.data.network.bodies.ChangeStatusToDistributorBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.statements.DistributorAgreementResponse
import ru.garrorel.cc3.data.network.responses.profile.statements.StatementResponse
import ru.garrorel.cc3.data.network.responses.profile.statements.StatementResultResponse

interface StatementsApiService {

    @GET("v1/personal-new/tools/statements/history")
    suspend fun getStatementsHistory(@Header("Authorization") sessionToken: String): Response<List<StatementResponse>>

    @GET("v1/personal-new/tools/statements/distributor-conditions-link")
    suspend fun getDistributorAgreement(@Header("Authorization") sessionToken: String): Response<DistributorAgreementResponse>

    /**
     * Both status changes use PUT with their own body type and return the same
     * StatementResultResponse, so callers can handle either result the same way.
     */
    @PUT("v1/personal-new/tools/statements/change-consumer")
    suspend fun changeStatusToConsumer(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeStatusToConsumerBody
    ): Response<StatementResultResponse>

    @PUT("v1/personal-new/tools/statements/change-distributor")
    suspend fun changeStatusToDistributor(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeStatusToDistributorBody
    ): Response<StatementResultResponse>
}
