/*
 * Models a cart response for kotlinx.serialization: an overall summary, then per-member groups,
 * each with its own summary and list of items that wrap a product. Several properties map to
 * different JSON keys through @SerialName, so renaming one changes the key only if the annotation
 * is dropped.
 */
package ru.garrorel.cc3.data.network.responses.cart

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.common.AmountCurrencyResponse

/**
 * shareLink defaults to an empty string, so JSON without that key still decodes, while summary and
 * members are required.
 */
@Serializable
class CartResponse(
    val summary: SummaryResponse,
    @SerialName("members")
    val memberItems: List<MemberItems>,
    val shareLink: String = ""
) {

    @Serializable
    data class SummaryResponse(
        val totalPrice: AmountCurrencyResponse,
        val itemQuantity: Int,
        val weight: Float,
        val bonusPoints: Float,
        val transferBonusPoints: Float,
        @SerialName("saving")
        val discount: AmountCurrencyResponse
    )

    /**
     * Reuses SummaryResponse, so per-member totals have the same fields as the cart-level summary.
     */
    @Serializable
    data class MemberItems(
        val member: MemberResponse,
        val summary: SummaryResponse,
        val items: List<ItemResponse>
    )

    @Serializable
    data class MemberResponse(
        val id: Long,
        val surname: String,
        val name: String,
        val avatar: String,
        @SerialName("isCanUseTransfer")
        val canMakeTransferOrder: Boolean,
    )

    @Serializable
    data class ItemResponse(
        val product: ProductResponse,
        val quantity: Int,
        val isTransfer: Boolean,
    )

    /**
     * picture and discount may be missing from the JSON; a null discount means no originalPrice
     * was sent.
     */
    @Serializable
    data class ProductResponse(
        val id: Long,
        @SerialName("previewPicture")
        val picture: String = "",
        val name: String,
        val form: String,
        val price: AmountCurrencyResponse,
        val discount: DiscountResponse? = null,
        val bonusPoints: Float,
        val isFavorite: Boolean,
    )

    @Serializable
    data class DiscountResponse(
        @SerialName("originalPrice")
        val price: AmountCurrencyResponse,
    )

}
