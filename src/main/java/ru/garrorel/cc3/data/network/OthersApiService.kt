/*
 * Declares Retrofit endpoints for web views, consultants, countries and deliveries, account
 * privacy, subscriptions, offices, the bonus account, home blocks, orders and the secure code.
 * Every method except getDeliveries sends the session value as the Authorization header. Methods
 * with no declared return type yield Unit, so callers learn only whether the request succeeded or
 * threw.
 */
package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.bodies.AddCodePasswordBody
import ru.garrorel.cc3.data.network.bodies.CheckCodePasswordBody
import ru.garrorel.cc3.data.network.bodies.UpdatePrivacyBody
import ru.garrorel.cc3.data.network.bodies.UpdateSubscriptionBody
import ru.garrorel.cc3.data.network.bodies.VerifyCodeBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.common.OfficeResponse
import ru.garrorel.cc3.data.network.responses.common.WebViewDataResponse
import ru.garrorel.cc3.data.network.responses.location.CountriesResponse
import ru.garrorel.cc3.data.network.responses.main.MainBlockResponse
import ru.garrorel.cc3.data.network.responses.profile.BonusAccountResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultantDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.DeliveryOptionResponse
import ru.garrorel.cc3.data.network.responses.profile.PrivacyResponse
import ru.garrorel.cc3.data.network.responses.profile.SubscriptionResponse
import ru.garrorel.cc3.data.network.responses.profile.orders.OrderDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.orders.OrderResponse

interface OthersApiService {

    /**
     * encoded = true inserts path as given, without escaping, so a value such as a/b keeps its
     * slash and requests v1/web_views/a/b.
     */
    @GET("v1/web_views/{path}")
    suspend fun getWebviewData(
        @Header("Authorization") sessionToken: String,
        @Path("path", encoded = true) path: String
    ): Response<WebViewDataResponse>

    @GET("v1/account/owners")
    suspend fun getConsultants(
        @Header("Authorization") sessionToken: String
    ): Response<List<ConsultantDetailsResponse>>

    /**
     * Sends Cache-Control max-age=86400 on the request, which allows a cached response up to one
     * day old. This is the only call here with no Authorization header.
     */
    @GET("v1/country/languages")
    @Headers("Cache-Control: max-age=86400")
    suspend fun getDeliveries(@Query("deliveryId") deliveryId: String): Response<CountriesResponse>

    @GET("v1/delivery/calc")
    suspend fun getDeliveryCalculation(
        @Header("Authorization") sessionToken: String,
        @Query("placeId") placeId: String,
    ): Response<List<DeliveryOptionResponse>>

    /**
     * Privacy is written with PUT and read with GET on the same v1/account path.
     */
    @PUT("v1/account")
    suspend fun updatePrivacy(
        @Header("Authorization") sessionToken: String,
        @Body body: UpdatePrivacyBody
    )

    @GET("v1/account")
    suspend fun getPrivacy(@Header("Authorization") sessionToken: String): Response<PrivacyResponse>

    @GET("v1/personal-new/tools/unsubscribe-list")
    suspend fun getSubscriptions(@Header("Authorization") sessionToken: String): Response<SubscriptionResponse>

    /**
     * The updateSubscriptions flow helper calls this with the email settings body; no response
     * body is read.
     */
    @PUT("v1/personal-new/tools/subscribe/update")
    suspend fun updateSubscriptions(
        @Header("Authorization") sessionToken: String,
        @Body body: UpdateSubscriptionBody
    )

    @GET("v1/offices")
    suspend fun getSalesOffices(@Header("Authorization") sessionToken: String): Response<List<OfficeResponse>>

    /**
     * The months argument is sent as the monthReport query parameter.
     */
    @GET("v1/personal-new/wallet/baRep")
    suspend fun getBonusAccount(
        @Header("Authorization") sessionToken: String,
        @Query("monthReport") months: Int
    ): Response<BonusAccountResponse>

    @GET("v1/home")
    suspend fun getMain(@Header("Authorization") sessionToken: String): Response<List<MainBlockResponse>>

    /**
     * fromDate is passed as given in the fromOperatingDate query string, with no formatting
     * applied here.
     */
    @GET("v1/personal-new/shop/orders")
    suspend fun getOrders(
        @Header("Authorization") sessionToken: String,
        @Query("fromOperatingDate") fromDate: String
    ): Response<List<OrderResponse>>

    @GET("v1/personal-new/shop/orders/{id}")
    suspend fun getOrderDetails(
        @Header("Authorization") sessionToken: String,
        @Path("id") id: Long
    ): Response<OrderDetailsResponse>

    /**
     * The four secure-code calls return nothing, so each shows failure only by throwing.
     * resetCodePassword posts no body, only the Authorization header.
     */
    @POST("v1/account/secure-code/send-code")
    suspend fun resetCodePassword(@Header("Authorization") sessionToken: String)

    @POST("v1/account/secure-code")
    suspend fun addCodePassword(
        @Header("Authorization") sessionToken: String,
        @Body body: AddCodePasswordBody
    )

    @POST("v1/account/secure-code/check")
    suspend fun checkCodePassword(
        @Header("Authorization") sessionToken: String,
        @Body body: CheckCodePasswordBody
    )

    @POST("v1/account/secure-code/verify-code")
    suspend fun verifyCode(
        @Header("Authorization") sessionToken: String,
        @Body body: VerifyCodeBody
    )
}
