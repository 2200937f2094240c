/*
 * Declares the Retrofit calls for looking up transfer and bonus recipients, sending bonus and
 * account transfers, and reading transfer reports and balances. Each suspend call sends the given
 * session token unchanged as the Authorization header, so callers must pass the full header value.
 * GET inputs go as query parameters and POST payloads as serialized bodies.
 */
package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.bodies.AddBonusTransferBody
import ru.garrorel.cc3.data.network.bodies.AddTransferAccountBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.BonusBalanceResponse
import ru.garrorel.cc3.data.network.responses.profile.RecipientResponse
import ru.garrorel.cc3.data.network.responses.profile.TransferBalanceListResponse
import ru.garrorel.cc3.data.network.responses.profile.TransferReportResponse

interface TransferApiService {

    /**
     * Looks up a bonus recipient by member id alone, while the transfer lookup below also needs a
     * month and a time zone.
     */
    @GET("v1/personal-new/wallet/check-member")
    suspend fun getBonusRecipient(
        @Header("Authorization") sessionToken: String,
        @Query("memberId") memberId: Int
    ): Response<RecipientResponse>

    /**
     * The time zone is a Long here but a String in getTransferBalance, so callers must pass it in
     * a different form for each call.
     */
    @GET("v1/personal-new/transfer/check-person")
    suspend fun getTransferRecipient(
        @Header("Authorization") sessionToken: String,
        @Query("month") month: String,
        @Query("memberId") memberId: Int,
        @Query("timeZone") timeZone: Long
    ): Response<RecipientResponse>

    /**
     * With no return type declared, Retrofit completes with Unit on success and does not read a
     * response body.
     */
    @POST("v1/personal-new/transfer/bonus")
    suspend fun addBonusTransfer(
        @Header("Authorization") sessionToken: String,
        @Body body: AddBonusTransferBody
    )

    @POST("v1/personal-new/transfer/create")
    suspend fun addTransferAccount(
        @Header("Authorization") sessionToken: String,
        @Body body: AddTransferAccountBody
    )

    @GET("v1/personal-new/transfer/reports/branches")
    suspend fun getTransferReport(
        @Header("Authorization") sessionToken: String,
    ): Response<TransferReportResponse>

    @GET("v1/personal-new/transfer/month")
    suspend fun getTransferBalance(
        @Header("Authorization") sessionToken: String,
        @Query("timeZone") timeZone: String
    ): Response<TransferBalanceListResponse>

    @GET("v1/account/bonus")
    suspend fun getBonusBalance(
        @Header("Authorization") sessionToken: String
    ): Response<List<BonusBalanceResponse>>
}
