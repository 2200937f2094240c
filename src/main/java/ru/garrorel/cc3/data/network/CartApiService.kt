package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.garrorel.cc3.data.network.bodies.ChangeCartQuantityBody
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.cart.CartQuantityResponse

/**
 * Retrofit API service for cart.
 */
interface CartApiService {

    /**
     * Добавление товара в корзину.
     *
     * @param sessionToken Токен сессии.
     * @param body [ChangeCartQuantityBody] Тело запроса.
     */
    @POST("v1/basket")
    suspend fun addProductToCart(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeCartQuantityBody
    ): Response<List<CartQuantityResponse>>

    /**
     * Удаление товара из корзины.
     *
     * @param sessionToken Токен сессии.
     * @param body [ChangeCartQuantityBody] Тело запроса.
     */
    @POST("v1/basket/decrease")
    suspend fun deleteProductFromCart(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeCartQuantityBody
    ): Response<List<CartQuantityResponse>>

    /**
     * Получение списка товаров в корзине.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/basket/quantities")
    suspend fun getCartQuantities(
        @Header("Authorization") sessionToken: String
    ): Response<List<CartQuantityResponse>>
}
