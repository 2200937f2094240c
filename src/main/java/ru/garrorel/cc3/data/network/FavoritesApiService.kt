package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.garrorel.cc3.data.network.bodies.ChangeProductFavoriteBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse
import ru.garrorel.cc3.data.network.responses.favorites.ProductFavoriteResponse

/**
 * Retrofit API service for favorites.
 */
interface FavoritesApiService {

    /**
     * Изменение состояния товара (добавлен в избранное или нет).
     *
     * @param sessionToken Токен сессии.
     * @param body [ChangeProductFavoriteBody] Тело запроса.
     */
    @POST("v1/user/favorites")
    suspend fun changeProductFavorite(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeProductFavoriteBody
    ): Response<ProductFavoriteResponse>

    /**
     * Получение избранных товаров.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/user/favorites")
    suspend fun getFavoriteProducts(
        @Header("Authorization") sessionToken: String
    ): Response<List<ProductResponse>>

}
