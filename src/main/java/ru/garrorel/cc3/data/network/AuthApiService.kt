package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.bodies.LoginBody
import ru.garrorel.cc3.data.network.bodies.OpenSessionBody
import ru.garrorel.cc3.data.network.bodies.RegistrationBody
import ru.garrorel.cc3.data.network.bodies.UpdateNotificationTokenBody
import ru.garrorel.cc3.data.network.bodies.UpdateSessionBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.auth.RegistrationResponse
import ru.garrorel.cc3.data.network.responses.auth.SessionResponse
import ru.garrorel.cc3.data.network.responses.auth.TokenResponse
import ru.garrorel.cc3.data.network.responses.location.CityResponse
import ru.garrorel.cc3.data.network.responses.profile.ConsultantResponse

/**
 * Retrofit API service for auth.
 */
interface AuthApiService {

    /**
     * Проверка адреса email на дублирование.
     *
     * @param email Проверяемый email.
     * @param countryId ID страны.
     */
    @GET("v1/email/check")
    suspend fun checkEmailDuplicates(
        @Query("email") email: String,
        @Query("country") countryId: String
    ): Response<List<Unit?>>

    /**
     * Закрытие сессии.
     *
     * @param sessionToken Токен сессии.
     */
    @DELETE("v1/auth/session")
    suspend fun closeSession(@Header("Authorization") sessionToken: String)

    /**
     * Получение списка городов на основе поискового запроса.
     *
     * @param sessionToken Токен сессии.
     * @param query Поисковый запрос.
     * @param countryId Идентификатор страны.
     */
    @GET("v1/dictionary/address?level=cities")
    suspend fun getCities(
        @Header("Authorization") sessionToken: String,
        @Query("q") query: String,
        @Query("countryId") countryId: String
    ): Response<List<CityResponse>>

    /**
     * Получение спонсора по номеру телефона.
     *
     * @param sessionToken Токен сессии.
     * @param memberId DSN.
     * @param phone Номер телефона.
     * @param placeId ID партнера.
     * @param city Город спонсора.
     * @param languages Список ID языков для консультации.
     */
    @GET("v1/registration/consultant")
    suspend fun getConsultant(
        @Header("Authorization") sessionToken: String,
        @Query("memberId") memberId: Long?,
        @Query("phone") phone: String,
        @Query("placeId") placeId: String,
        @Query("country") countryId: String,
        @Query("city") city: String,
        @Query("languages[]") languages: List<String>
    ): Response<ConsultantResponse>

    /**
     * Получение сессии.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/auth/session")
    suspend fun getSession(
        @Header("Authorization") sessionToken: String
    ): Response<SessionResponse>

    /**
     * Вход в аккаунт.
     *
     * @param sessionToken Токен сессии.
     * @param body [LoginBody]
     */
    @POST("v1/auth/login")
    suspend fun login(
        @Header("Authorization") sessionToken: String,
        @Body body: LoginBody
    ): Response<SessionResponse>

    /**
     * Открытие сессии.
     *
     * @param body [OpenSessionBody]
     */
    @POST("v1/auth/session")
    suspend fun openSession(
        @Body body: OpenSessionBody
    ): Response<TokenResponse>

    /**
     * Регистрация аккаунта.
     *
     * @param sessionToken Токен сессии.
     * @param body [RegistrationBody]
     */
    @POST("v1/account/register")
    suspend fun register(
        @Header("Authorization") sessionToken: String?,
        @Body body: RegistrationBody
    ): Response<RegistrationResponse>

    /**
     * Обновление notificationToken сессии.
     *
     * @param sessionToken Токен сессии.
     * @param body [UpdateNotificationTokenBody]
     */
    @PATCH("v1/auth/session")
    suspend fun updateNotificationToken(
        @Header("Authorization") sessionToken: String,
        @Body body: UpdateNotificationTokenBody
    )

    /**
     * Обновление данных сессии.
     *
     * @param sessionToken Токен сессии.
     * @param body [UpdateSessionBody]
     */
    @PATCH("v1/auth/session")
    suspend fun updateSession(
        @Header("Authorization") sessionToken: String,
        @Body body: UpdateSessionBody
    )
}
