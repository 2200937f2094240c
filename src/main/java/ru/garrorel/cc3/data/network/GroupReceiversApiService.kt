package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.bodies.AddGroupReceiverBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.common.GroupReceiverResponse

/**
 * Retrofit API service for group receivers.
 */
interface GroupReceiversApiService {

    /**
     * Добавление получателя.
     *
     * @param sessionToken Токен сессии.
     * @param body [AddGroupReceiverBody] Тело запроса.
     */
    @POST("v1/personal-new/shop/recipients/add")
    suspend fun addGroupReceiver(
        @Header("Authorization") sessionToken: String,
        @Body body: AddGroupReceiverBody
    )

    /**
     * Удаление получателя по id.
     *
     * @param sessionToken Токен сессии.
     * @param memberId ID.
     */
    @DELETE("v1/personal-new/shop/recipients/delete")
    suspend fun deleteGroupReceiverById(
        @Header("Authorization") sessionToken: String,
        @Query("memberId") memberId: Long
    )

    /**
     * Получение списка получателей.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/personal-new/shop/recipients/list")
    suspend fun getGroupReceivers(
        @Header("Authorization") sessionToken: String
    ): Response<List<GroupReceiverResponse>>

    /**
     * Получение данных получателя по id.
     *
     * @param sessionToken Токен сессии.
     * @param id ID.
     */
    @GET("v1/personal-new/shop/recipients/{memberId}")
    suspend fun getMemberById(
        @Header("Authorization") sessionToken: String,
        @Path("memberId") id: Long
    ): Response<GroupReceiverResponse>

}
