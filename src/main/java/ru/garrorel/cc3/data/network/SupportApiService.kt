/*
 * Declares Retrofit endpoints for support: one fetches contact details and the other posts a
 * multipart support request.
 */
package ru.garrorel.cc3.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.SupportContactsResponse

interface SupportApiService {

    @GET("v1/support/contacts")
    suspend fun getSupportContacts(@Header("Authorization") sessionToken: String): Response<SupportContactsResponse>

    /**
     * title and body are named parts. files carries prebuilt MultipartBody.Part items whose names
     * come from the parts themselves, and an empty list adds no file parts.
     */
    @Multipart
    @POST("v1/support/requests")
    suspend fun addSupportTicket(
        @Header("Authorization") sessionToken: String,
        @Part("title") title: RequestBody,
        @Part("body") body: RequestBody,
        @Part files: List<MultipartBody.Part>
    )
}
