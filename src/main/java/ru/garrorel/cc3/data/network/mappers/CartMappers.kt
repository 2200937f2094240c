package ru.garrorel.cc3.data.network.mappers

import ru.garrorel.cc3.data.network.responses.cart.CartQuantityResponse
import ru.garrorel.cc3.data.network.responses.cart.CartResponse
import ru.garrorel.cc3.data.network.responses.cart.RecommendationResponse
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

/**
 * Orders follow the order of memberItems, and each order's items keep their response order.
 */
fun CartResponse.map(): Cart {

    // The response's surname and name fields fill the short last and first names.
    return Cart(
        shareLink = this.shareLink,
        orders = this.memberItems.map { memberItem ->
            Cart.Order(
                member = Cart.Member(
                    id = memberItem.member.id,
                    avatar = memberItem.member.avatar,
                    shortLastName = memberItem.member.surname,
                    shortFirstName = memberItem.member.name,
                    transferOrderApproved = memberItem.member.canMakeTransferOrder
                ),
                items = memberItem.items.map { item ->
                    Cart.Item(
                        id = item.product.id,
                        picture = item.product.picture,
                        name = item.product.name,
                        areaValue = item.product.form,
                        actualPrice = item.product.price.map(),
                        discountPrice = item.product.discount?.price?.map(),
                        bonusPoints = item.product.bonusPoints,
                        quantity = item.quantity,
                        isFavorite = item.product.isFavorite,
                        isTransfer = item.isTransfer,
                    )
                }
            )
        },
        summary = Cart.Summary(
            priceSum = this.summary.totalPrice.map(),
            discount = this.summary.discount.map(),
            itemsCount = this.summary.itemQuantity,
            weightSum = this.summary.weight,
            bonusPoints = this.summary.bonusPoints,
            transferBonusPoints = this.summary.transferBonusPoints
        )
    )
}

/**
 * Items keep their response order; duplicate product ids are passed through unchanged.
 */
fun CartQuantityResponse.map(): CartQuantity {
    return CartQuantity(
        memberId = memberId,
        items = items.map { itemOptionQuantity ->
            CartQuantity.QuantityItem(
                productId = itemOptionQuantity.productId,
                quantity = itemOptionQuantity.quantity
            )
        }
    )
}

/**
 * Returns null rather than a partial Recommendation, so callers never get one without both parts.
 */
fun RecommendationResponse.map(): Recommendation? {
    val recommender = this.recommender?.let { recommenderResponse ->
        Recommendation.Recommender(
            id = recommenderResponse.id,
            shortLastName = recommenderResponse.surname,
            shortFirstName = recommenderResponse.name,
            avatar = recommenderResponse.avatar
        )
    }
    // Products are mapped even when the recommender is absent, although the result is then
    // discarded.
    val products = this.products.map { product ->
        Recommendation.Product(
            id = product.id,
            picture = product.picture,
            name = product.name,
            areaValue = product.form,
            actualPrice = product.price.map(),
            bonusPoints = product.bonusPoints,
            quantity = product.quantity,
            isFavorite = product.isFavorite
        )
    }
    // Both conditions are required: a recommender with an empty product list also yields null.
    return if (recommender != null && products.isNotEmpty()) {
        Recommendation(recommender, products)
    } else null
}
