/*
 * Extension functions turn cart-related network responses into domain entities: the full cart with
 * its per-member orders and totals, per-member item quantities, and an optional product
 * recommendation. Each function builds new domain objects from the response fields and nests the
 * mapped children inside. Prices are converted through a separate map overload. The functions keep
 * no state and can be called in any order.
 */
package ru.garrorel.cc3.data.network.mappers

import ru.garrorel.cc3.data.network.responses.cart.CartQuantityResponse
import ru.garrorel.cc3.data.network.responses.cart.CartResponse
import ru.garrorel.cc3.data.network.responses.cart.RecommendationResponse
import ru.garrorel.cc3.domain.base.entities.cart.Cart
import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

/**
 * Builds one Order for each member block, keeping the order of the response lists, and nests that
 * member's items inside it. An item takes its id, picture, name, form, price, bonus points and
 * favourite flag from its product, and its quantity and transfer flag from the item itself.
 * oldPrice is null when the product has no discount or the discount has no price. The summary
 * renames totalPrice to totalAmount and itemQuantity to quantity.
 */
fun CartResponse.map(): Cart {

    return Cart(
        shareLink = this.shareLink,
        orders = this.memberItems.map { memberItem ->
            Cart.Order(
                member = Cart.Member(
                    id = memberItem.member.id,
                    avatar = memberItem.member.avatar,
                    surname = memberItem.member.surname,
                    name = memberItem.member.name,
                    canMakeTransferOrder = memberItem.member.canMakeTransferOrder
                ),
                items = memberItem.items.map { item ->
                    Cart.Item(
                        id = item.product.id,
                        picture = item.product.picture,
                        name = item.product.name,
                        form = item.product.form,
                        price = item.product.price.map(),
                        oldPrice = item.product.discount?.price?.map(),
                        bonusPoints = item.product.bonusPoints,
                        quantity = item.quantity,
                        isFavorite = item.product.isFavorite,
                        isTransfer = item.isTransfer,
                    )
                }
            )
        },
        summary = Cart.Summary(
            totalAmount = this.summary.totalPrice.map(),
            discount = this.summary.discount.map(),
            quantity = this.summary.itemQuantity,
            weight = this.summary.weight,
            bonusPoints = this.summary.bonusPoints,
            transferBonusPoints = this.summary.transferBonusPoints
        )
    )
}

/**
 * Copies the member id and turns each quantity entry into a product id and quantity pair, keeping
 * the list order.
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
 * Returns a recommendation only when it is complete. Products are mapped even when no recommender
 * is present, and that work is then thrown away.
 */
fun RecommendationResponse.map(): Recommendation? {
    val recommender = this.recommender?.let { recommenderResponse ->
        Recommendation.Recommender(
            id = recommenderResponse.id,
            surname = recommenderResponse.surname,
            name = recommenderResponse.name,
            avatar = recommenderResponse.avatar
        )
    }
    val products = this.products.map { product ->
        Recommendation.Product(
            id = product.id,
            picture = product.picture,
            name = product.name,
            form = product.form,
            price = product.price.map(),
            bonusPoints = product.bonusPoints,
            quantity = product.quantity,
            isFavorite = product.isFavorite
        )
    }
    // Both conditions must hold. For example, a recommender with an empty product list yields
    // null, and three products with no recommender also yield null.
    return if (recommender != null && products.isNotEmpty()) {
        Recommendation(recommender, products)
    } else null
}
