/*
 * Models a cart recommendation payload decoded with kotlinx.serialization: an optional recommender
 * plus the products they recommend.
 */
package ru.garrorel.cc3.data.network.responses.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.common.AmountCurrencyResponse

/**
 * Both fields have defaults, so a payload without them decodes to a null recommender and an empty
 * product list.
 */
@Serializable
class RecommendationResponse(
    val recommender: RecommenderResponse? = null,
    val products: List<ProductResponse> = listOf(),
) {
    @Serializable
    data class RecommenderResponse(
        val id: Long,
        val surname: String,
        val name: String,
        val avatar: String,
    )

    /**
     * JSON keys "previewPicture" and "isFavourite" fill picture and isFavorite, and a missing
     * picture becomes an empty string.
     */
    @Serializable
    data class ProductResponse(
        val id: Long,
        @SerialName("previewPicture")
        val picture: String = "",
        val name: String,
        val form: String,
        val price: AmountCurrencyResponse,
        val bonusPoints: Float,
        val quantity: Int,
        @SerialName("isFavourite")
        val isFavorite: Boolean,
    )
}
