/*
 * Declares Retrofit endpoints for basket recommendations, basket member and transfer changes,
 * password recovery and order cancellation, each sending the given value as the Authorization
 * header. Most return the updated CartResponse. recoverPassword and cancelOrder return nothing, so
 * callers learn only whether the call succeeded or threw.
 */
package ru.garrorel.cc3.data.network

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.garrorel.cc3.data.network.bodies.AddRecommendedLinkBody
import ru.garrorel.cc3.data.network.bodies.AddRecommendedProductBody
import ru.garrorel.cc3.data.network.bodies.ChangeTransferCartProductsBody
import ru.garrorel.cc3.data.network.bodies.RecoverPasswordBody
import ru.garrorel.cc3.data.network.responses.cart.CartResponse
import ru.garrorel.cc3.data.network.responses.cart.RecommendationResponse

interface OldMethods {

    @GET("v1/basket/recommendations")
    suspend fun getRecommendation(
        @Header("Authorization") sessionToken: String
    ): RecommendationResponse

    /**
     * Same path as getRecommendation, where the verb picks the action: POST adds a link and
     * returns the recommendation state again.
     */
    @POST("v1/basket/recommendations")
    suspend fun addRecommendationLink(
        @Header("Authorization") sessionToken: String,
        @Body body: AddRecommendedLinkBody
    ): RecommendationResponse

    /**
     * PUT without an id adds all recommended products, while the variant below adds only the one
     * whose id fills {productId}; both answer with the cart.
     */
    @PUT("v1/basket/recommendations")
    suspend fun addAllRecommendedProducts(
        @Header("Authorization") sessionToken: String,
        @Body body: AddRecommendedProductBody
    ): CartResponse

    @PUT("v1/basket/recommendations/{productId}")
    suspend fun addRecommendedProduct(
        @Header("Authorization") sessionToken: String,
        @Path("productId") productId: Long,
        @Body body: AddRecommendedProductBody
    ): CartResponse

    /**
     * DELETE mirrors the PUT pair: the bare path removes all recommended products and the
     * {productId} form removes one.
     */
    @DELETE("v1/basket/recommendations")
    suspend fun deleteAllRecommendedProducts(
        @Header("Authorization") sessionToken: String
    ): CartResponse

    @DELETE("v1/basket/recommendations/{productId}")
    suspend fun deleteRecommendedProduct(
        @Header("Authorization") sessionToken: String,
        @Path("productId") productId: Long
    ): CartResponse

    /**
     * Removes the products tied to one basket member, given as memberId in the path, and returns
     * the resulting cart.
     */
    @DELETE("v1/basket/members/{memberId}")
    suspend fun deleteProductsFromCartByMemberId(
        @Header("Authorization") sessionToken: String,
        @Path("memberId") memberId: Long
    ): CartResponse

    @POST("v1/account/recovery_password")
    suspend fun recoverPassword(
        @Header("Authorization") sessionToken: String,
        @Body body: RecoverPasswordBody
    )

    @PATCH("v1/basket/products/transfer")
    suspend fun changeTransferCartProducts(
        @Header("Authorization") sessionToken: String,
        @Body body: ChangeTransferCartProductsBody
    ): CartResponse

    @DELETE("v1/account/orders/{orderId}")
    suspend fun cancelOrder(
        @Header("Authorization") sessionToken: String,
        @Path("orderId") orderId: Long
    )
}
