// Part of the stand-in for the app's backend (see BackendServer): the cart routes.
package ru.garrorel.cc3.stubs.backend

import kotlin.math.roundToLong
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

fun money(value: Double) = (value * 100).roundToLong() / 100.0

fun Call.amount(value: Double) = obj("amount" to money(value), "currency" to state.currency)

/** The member a cart line may be for: the user or one of the user's group receivers; 404 otherwise. */
private fun Call.cartMember(user: Member, memberId: Long): Member {
    if (memberId != user.id && memberId !in user.account!!.groupReceivers) notFound("Member $memberId is not in your group")
    return state.members[memberId] ?: notFound("Member $memberId not found")
}

private fun Call.addLine(account: Account, memberId: Long, productId: Long, quantity: Int) {
    val product = state.product(productId)
    if (!isAvailable(product)) conflict("Product $productId is out of stock")
    if (quantity <= 0) badRequest("Quantity must be positive")
    val line = account.cart.firstOrNull { it.memberId == memberId && it.productId == productId }
    if (line == null) account.cart += CartLine(memberId, productId, quantity) else line.quantity += quantity
}

private fun Call.quantities(user: Member): Answer {
    val cart = user.account!!.cart
    val memberIds = (listOf(user.id) + cart.map { it.memberId }).distinct()
    return data(memberIds.map { id ->
        obj("memberId" to id, "items" to cart.filter { it.memberId == id }.map { obj("productId" to it.productId, "quantity" to it.quantity) })
    })
}

private fun Call.summary(lines: List<CartLine>): JsonObject {
    fun sum(selector: (JsonObject, CartLine) -> Double) = lines.sumOf { selector(state.product(it.productId), it) }
    return obj(
        "totalPrice" to amount(sum { p, l -> p.needDbl("clubAmount") * l.quantity }),
        "itemQuantity" to lines.sumOf { it.quantity },
        "weight" to money(sum { p, l -> (p.dbl("weight") ?: 0.0) * l.quantity } / 1000),
        "bonusPoints" to money(sum { p, l -> if (l.isTransfer) 0.0 else p.needDbl("bonuses") * l.quantity }),
        "transferBonusPoints" to money(sum { p, l -> if (l.isTransfer) p.needDbl("bonuses") * l.quantity else 0.0 }),
        "saving" to amount(sum { p, l -> (p.needDbl("retailAmount") - p.needDbl("clubAmount")) * l.quantity })
    )
}

/** CartResponse of the user's cart; also refreshes the cart's share link. */
fun Call.cartJson(user: Member): JsonObject {
    val account = user.account!!
    val favorites = account.favorites
    val shareCode = user.refCode.lowercase()
    state.shares[shareCode] = Share(user.id, account.cart.filter { it.memberId == user.id }.associate { it.productId to it.quantity })
    val members = (listOf(user.id) + account.cart.map { it.memberId }).distinct().mapNotNull { state.members[it] }
    return obj(
        "summary" to summary(account.cart),
        "members" to members.map { member ->
            val lines = account.cart.filter { it.memberId == member.id }
            obj(
                "member" to obj(
                    "id" to member.id, "surname" to member.surname, "name" to member.name, "avatar" to member.avatar.orEmpty(),
                    "isCanUseTransfer" to (account.position == "DISTRIBUTOR")
                ),
                "summary" to summary(lines),
                "items" to lines.map { line ->
                    val product = state.product(line.productId)
                    obj(
                        "product" to obj(
                            "id" to line.productId, "previewPicture" to picture(product), "name" to product.str("name"),
                            "form" to product.str("form"), "price" to amount(product.needDbl("clubAmount")),
                            "discount" to product.dbl("originalAmount")?.let { obj("originalPrice" to amount(it)) },
                            "bonusPoints" to product.dbl("bonuses"), "isFavorite" to (line.productId in favorites)
                        ),
                        "quantity" to line.quantity, "isTransfer" to line.isTransfer
                    )
                }
            )
        },
        "shareLink" to "{base}share/cart/$shareCode"
    )
}

private fun Call.recommendationJson(account: Account): JsonObject {
    val recommendation = account.recommendation ?: return obj("recommender" to null, "products" to emptyList<Any>())
    val recommender = state.members.getValue(recommendation.recommenderId)
    return obj(
        "recommender" to obj("id" to recommender.id, "surname" to recommender.surname, "name" to recommender.name, "avatar" to recommender.avatar.orEmpty()),
        "products" to recommendation.products.map { (code, quantity) ->
            val product = state.product(code)
            obj(
                "id" to code, "previewPicture" to picture(product), "name" to product.str("name"), "form" to product.str("form"),
                "price" to amount(product.needDbl("clubAmount")), "bonusPoints" to product.dbl("bonuses"),
                "quantity" to quantity, "isFavourite" to (code in account.favorites)
            )
        }
    )
}

/** Moves recommended products into the user's own cart lines; unavailable ones stay recommended. */
private fun Call.takeRecommended(user: Member, codes: List<Long>) {
    val account = user.account!!
    val recommendation = account.recommendation ?: notFound("There are no recommendations")
    for (code in codes) {
        val quantity = recommendation.products[code] ?: notFound("Product $code is not recommended")
        if (!isAvailable(state.product(code))) continue
        addLine(account, user.id, code, quantity)
        recommendation.products.remove(code)
    }
    if (recommendation.products.isEmpty()) account.recommendation = null
}

fun cartRoutes() = routes {
    // The app asks for the cart badge and counters in guest sessions too: a guest has no cart lines.
    get("v1/basket/quantities") { if (session().memberId == null) data(emptyList<Any>()) else quantities(user()) }
    post("v1/basket") {
        val user = user()
        val member = cartMember(user, body.needLong("memberId"))
        addLine(user.account!!, member.id, body.needLong("code"), body.long("quantity")?.toInt() ?: 1)
        quantities(user)
    }
    post("v1/basket/decrease") {
        val user = user()
        val member = cartMember(user, body.needLong("memberId"))
        val code = body.needLong("code")
        val cart = user.account!!.cart
        val line = cart.firstOrNull { it.memberId == member.id && it.productId == code } ?: notFound("Product $code is not in the cart")
        line.quantity -= (body.long("quantity")?.toInt() ?: 1).coerceAtLeast(1)
        if (line.quantity <= 0) cart.remove(line)
        quantities(user)
    }
    delete("v1/basket/members/{memberId}") {
        val user = user()
        val member = cartMember(user, idParam("memberId"))
        user.account!!.cart.removeAll { it.memberId == member.id }
        bare(cartJson(user))
    }
    patch("v1/basket/products/transfer") {
        val user = user()
        val member = cartMember(user, body.needLong("memberId"))
        val isTransfer = body.needBool("isTransfer")
        if (isTransfer && user.account!!.position != "DISTRIBUTOR") throw ApiError(406, "Transfer orders are for distributors only")
        val lines = body.arr("products").map { code ->
            user.account!!.cart.firstOrNull { it.memberId == member.id && it.productId == code.jsonPrimitive.long }
                ?: notFound("Product $code is not in the cart")
        }
        lines.forEach { it.isTransfer = isTransfer }
        bare(cartJson(user))
    }
    get("v1/basket/recommendations") { bare(recommendationJson(account)) }
    post("v1/basket/recommendations") {
        val user = user()
        val code = body.needStr("refLink").trimEnd('/').substringAfterLast('/').substringBefore('?').lowercase()
        val share = state.shares[code] ?: notFound("The link is not valid")
        if (share.ownerId == user.id) badRequest("This is your own cart")
        if (share.products.isEmpty()) notFound("The shared cart is empty")
        user.account!!.recommendation = Recommendation(share.ownerId, LinkedHashMap(share.products))
        bare(recommendationJson(user.account!!))
    }
    put("v1/basket/recommendations") {
        val user = user()
        takeRecommended(user, user.account!!.recommendation?.products?.keys?.toList().orEmpty())
        bare(cartJson(user))
    }
    put("v1/basket/recommendations/{productId}") {
        val user = user()
        takeRecommended(user, listOf(idParam("productId")))
        bare(cartJson(user))
    }
    delete("v1/basket/recommendations") {
        val user = user()
        user.account!!.recommendation = null
        bare(cartJson(user))
    }
    delete("v1/basket/recommendations/{productId}") {
        val user = user()
        val account = user.account!!
        val recommendation = account.recommendation ?: notFound("There are no recommendations")
        recommendation.products.remove(idParam("productId")) ?: notFound("Product ${param("productId")} is not recommended")
        if (recommendation.products.isEmpty()) account.recommendation = null
        bare(cartJson(user))
    }
}
