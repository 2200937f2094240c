package ru.garrorel.cc3.data.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.bodies.UpdateProfileBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.profile.CommunicationLanguagesResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultationLanguagesResponse
import ru.garrorel.cc3.data.network.responses.profile.ProfileResponse

/**
 * Retrofit API service for account.
 */
interface AccountApiService {

    /**
     * Получение списка коммуникационных языков.
     *
     * @param sessionToken Токен сессии.
     * @param country Код страны.
     */
    @GET("v1/account/communication-languages")
    suspend fun getCommunicationLanguages(
        @Header("Authorization") sessionToken: String,
        @Query("country") country: String
    ): Response<CommunicationLanguagesResponse>

    /**
     * Получение списка консультационных языков.
     *
     * @param sessionToken Токен сессии.
     * @param country Код страны.
     */
    @GET("v1/account/consultation-languages")
    suspend fun getConsultationLanguages(
        @Header("Authorization") sessionToken: String,
        @Query("country") country: String
    ): Response<ConsultationLanguagesResponse>

    /**
     * Получение данных профиля.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/profile")
    suspend fun getProfile(
        @Header("Authorization") sessionToken: String
    ): Response<ProfileResponse>

    /**
     * Обновление профиля.
     *
     * @param sessionToken Токен сессии.
     * @param body [UpdateProfileBody] Обновляемые данные.
     */
    @PUT("v1/account")
    suspend fun updateProfile(
        @Header("Authorization") sessionToken: String,
        @Body body: UpdateProfileBody
    )

    /**
     * Загрузка аватара.
     *
     * @param sessionToken Токен сессии.
     * @param file Файл, содержащий аватар.
     */
    @Multipart
    @POST("v1/account/avatar/upload")
    suspend fun uploadAvatar(
        @Header("Authorization") sessionToken: String,
        @Part file: MultipartBody.Part
    )

    /**
     * Удаление аватара.
     *
     * @param sessionToken Токен сессии.
     */
    @DELETE("v1/account/avatar/clear")
    suspend fun removeAvatar(
        @Header("Authorization") sessionToken: String
    )

}
