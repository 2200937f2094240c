package ru.garrorel.cc3.data.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import ru.garrorel.cc3.data.network.responses.Response
import ru.garrorel.cc3.data.network.responses.catalog.OfficesAvailabilityResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductCategoryResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductDetailsResponse
import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse
import ru.garrorel.cc3.data.network.responses.catalog.SectionResponse

/**
 * Retrofit API service for catalog.
 */
interface CatalogApiService {

    /**
     * Получение данных о наличии товара со всех складов.
     *
     * @param sessionToken Токен сессии.
     * @param productId ID товара.
     */
    @GET("v1/catalog/product/availability/{productId}")
    suspend fun getProductAvailability(
        @Header("Authorization") sessionToken: String,
        @Path("productId") productId: Long
    ): Response<List<OfficesAvailabilityResponse>>

    /**
     * Получение данных отдельно товара.
     *
     * @param sessionToken Токен сессии.
     * @param productId ID товара.
     */
    @GET("v1/catalog/product/{productId}")
    suspend fun getProductDetails(
        @Header("Authorization") sessionToken: String,
        @Path("productId") productId: Long
    ): Response<ProductDetailsResponse>

    /**
     * Получение списка товаров категории данной категории.
     *
     * @param sessionToken Токен сессии.
     * @param sectionCode Код категории.
     */
    @GET("v1/catalog/sections/{sectionCode}")
    suspend fun getProductsByCategory(
        @Header("Authorization") sessionToken: String,
        @Path("sectionCode") sectionCode: String
    ): Response<ProductCategoryResponse>

    /**
     * Получение списка товаров по тегу (новинки, ценные предложения...).
     *
     * @param sessionToken Токен сессии.
     * @param type Тег.
     */
    @GET("v1/personal-new/shop")
    suspend fun getProductsByTag(
        @Header("Authorization") sessionToken: String,
        @Query("type") type: String
    ): Response<ProductCategoryResponse>

    /**
     * Получение списка категорий и подкатегорий.
     *
     * @param sessionToken Токен сессии.
     */
    @GET("v1/catalog/sections")
    suspend fun getSections(
        @Header("Authorization") sessionToken: String
    ): Response<List<SectionResponse>>

    /**
     * Поиск товаров в каталоге.
     *
     * @param sessionToken Токен сессии.
     * @param query Строка поиска, может содержать полное или частичное артикул или название товара.
     */
    @GET("v1/catalog/search")
    suspend fun searchProducts(
        @Header("Authorization") sessionToken: String,
        @Query("q") query: String
    ): Response<List<ProductResponse>>
}
