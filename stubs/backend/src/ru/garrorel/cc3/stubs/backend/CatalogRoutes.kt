// Part of the stand-in for the app's backend (see BackendServer): the catalog, search, home feed, personal shop and favourites routes.
package ru.garrorel.cc3.stubs.backend

import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The signed-in member of the caller's session, if any; never fails. */
fun Call.viewer(): Member? =
    token?.let { state.sessions[it] }?.takeIf { !it.closed }?.memberId?.let { state.members[it] }?.takeIf { it.account != null }

fun availabilityAt(product: JsonObject, office: Long): String = product.objOrNull("availability")?.str(office.toString()) ?: "NONE"

fun isAvailable(product: JsonObject) = product.objOrNull("availability")?.values?.any { it.jsonPrimitive.content != "NONE" } == true

fun picture(product: JsonObject) = "{base}static/img/product-${product.needLong("code")}.png"

fun BackendState.sectionByCode(code: String) = sections.firstOrNull { it.str("code") == code }

/** The section and all sections below it. */
fun BackendState.sectionTree(section: JsonObject): List<JsonObject> =
    listOf(section) + sections.filter { it.long("parent") == section.long("id") }.flatMap { sectionTree(it) }

private fun BackendState.breadCrumbs(code: String?): String {
    val path = mutableListOf<String>()
    var section = code?.let { sectionByCode(it) }
    while (section != null) {
        path.add(0, section.needStr("name"))
        section = sections.firstOrNull { it.long("id") == section!!.long("parent") }
    }
    return path.joinToString(" / ")
}

/** The catalog ProductResponse, with the caller's favourites. */
fun Call.productJson(product: JsonObject): JsonObject {
    val code = product.needLong("code")
    val club = product.needDbl("clubAmount")
    val original = product.dbl("originalAmount")
    val badges = product.strings("tags").mapNotNull { state.tags.objOrNull(it)?.objOrNull("badge") } +
        listOfNotNull(original?.let { state.discountBadge.with("text" to "-${((it - club) / it * 100).roundToInt()}%") })
    return obj(
        "code" to code, "name" to product.str("name"), "breadCrumbs" to state.breadCrumbs(product.str("section")),
        "previewPicture" to picture(product), "detailPictures" to listOf(picture(product), "{base}static/img/product-$code-2.png"),
        "clubAmount" to club, "retailAmount" to product.dbl("retailAmount"), "originalAmount" to original,
        "bonuses" to product.dbl("bonuses"), "currency" to state.currency, "isAvailable" to isAvailable(product),
        "isFavorite" to (viewer()?.account?.favorites?.contains(code) == true), "badges" to badges
    )
}

fun Call.productsWithTag(tag: String) = state.products.values.filter { tag in it.strings("tags") }.map { productJson(it) }

private fun Call.homeBlock(block: JsonObject): JsonObject? = when (block.str("type")) {
    "QUICK_ACTIONS" -> viewer()?.let { member ->
        val account = member.account!!
        block.with(
            "volumeIndicators" to account.volumeIndicators, "currency" to member.currency,
            "bonuses" to (account.balances[member.currency] ?: 0.0), "transferPoints" to account.transferMonths.sumOf { it.available }
        )
    }
    "PRODUCTS_CAROUSEL", "PRODUCTS_FIXED" -> {
        val tag = block.needStr("tag")
        JsonObject(block - "tag").with("link" to "coral://catalog/tags?name=$tag", "items" to productsWithTag(tag))
    }
    "POPULAR_CATEGORIES" -> JsonObject(block - "sections").with(
        "items" to block.strings("sections").mapNotNull { state.sectionByCode(it) }.mapIndexed { index, section ->
            obj(
                "position" to index + 1, "imageUrl" to "{base}static/img/section-${section.str("code")}.png",
                "title" to section.str("name"), "link" to "coral://catalog/category?code=${section.str("code")}"
            )
        }
    )
    "STORIES" -> block.with("topics" to block.arr("topics").objects().map { it.with("isUnviewed" to true) })
    else -> block
}

fun catalogRoutes() = routes {
    get("v1/home") {
        session()
        data(state.home.mapNotNull { homeBlock(it) })
    }
    get("v1/catalog/sections") {
        session()
        data(state.sections.map {
            obj(
                "id" to it.long("id"), "parent" to it.long("parent"), "name" to it.str("name"),
                "picture" to "{base}static/img/section-${it.str("code")}.png", "code" to it.str("code")
            )
        })
    }
    get("v1/catalog/sections/{sectionCode}") {
        session()
        val section = state.sectionByCode(param("sectionCode")) ?: notFound("Section ${param("sectionCode")} not found")
        val codes = state.sectionTree(section).map { it.str("code") }
        data(obj("name" to section.str("name"), "products" to state.products.values.filter { it.str("section") in codes }.map { productJson(it) }))
    }
    get("v1/personal-new/shop") {
        session()
        val type = needQuery("type")
        val tag = state.tags.objOrNull(type) ?: notFound("Unknown product list '$type'")
        data(obj("name" to tag.str("title"), "products" to productsWithTag(type)))
    }
    get("v1/catalog/search") {
        session()
        val query = query("q").orEmpty().trim()
        data(
            if (query.isEmpty()) emptyList()
            else state.products.values.filter { it.needStr("name").contains(query, ignoreCase = true) || it.needLong("code").toString().startsWith(query) }
                .map { productJson(it) }
        )
    }
    get("v1/catalog/product/availability/{productId}") {
        session()
        val product = state.product(idParam("productId"))
        data(state.offices.map { obj("office" to it, "availability" to availabilityAt(product, it.needLong("number"))) })
    }
    get("v1/catalog/product/{productId}") {
        val session = session()
        val id = idParam("productId")
        val product = state.product(id)
        val details = product.needObj("details")
        // A product without a group is one form holding one option: the product itself.
        val group = product.str("group")
        val forms = state.products.values.filter { if (group == null) it == product else it.str("group") == group }.groupBy { it.str("form") }.map { (form, items) ->
            obj(
                "value" to form, "description" to form,
                "options" to items.map { obj("value" to (it.str("option") ?: form), "description" to (it.str("option") ?: form), "product" to productJson(it)) }
            )
        }
        val answer = obj(
            "shareLink" to "{base}share/product/$id",
            "description" to details.str("description"), "composition" to details.str("composition"),
            "components" to details.str("components"), "shelfLife" to details.str("shelfLife"),
            "storageMethod" to details.str("storageMethod"), "contraindications" to details.str("contraindications"),
            "countryOfOrigin" to details.str("countryOfOrigin"), "isBaa" to (details.bool("isBaa") ?: false),
            "optionType" to (product.str("optionType") ?: "KIND"), "forms" to forms,
            "similarProducts" to state.products.values.filter { it.str("section") == product.str("section") && it != product }.take(6).map { productJson(it) },
            "recentProducts" to session.recentProducts.filter { it != id }.mapNotNull { state.products[it] }.map { productJson(it) }
        )
        session.recentProducts.remove(id)
        session.recentProducts.addFirst(id)
        while (session.recentProducts.size > 10) session.recentProducts.removeLast()
        data(answer)
    }
    get("v1/user/favorites") {
        val account = account
        data(account.favorites.reversed().mapNotNull { state.products[it] }.map { productJson(it) })
    }
    post("v1/user/favorites") {
        val favorites = account.favorites
        val code = body.needLong("offerCode")
        state.product(code)
        val isFavorite = if (code in favorites) !favorites.remove(code) else favorites.add(code)
        data(obj("offerCode" to code, "isFavorite" to isFavorite))
    }
}
