/*
 * Turns a link string into a DeeplinkResult. Https links on the listed hosts whose path is just
 * "mobile" carry a nested link in the decoded url query value, which is parsed again by the same
 * function; other https links become Web. Links with the coral scheme are dispatched by host and
 * first path segment, and everything else, including unparsable strings, yields Unknown.
 */
package ru.garrorel.cc3.domain.base.extensions

import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

// параметры универсальных ссылок
private const val SCHEME_HTTPS = "https"
private val HOSTS = listOf("coral.club", "coralclub.ru", "coralclub.ge")
private const val APP_LINK_SEGMENT = "mobile"
private const val APP_LINK_QUERY = "url"

// параметры диплинков
private const val SCHEME_CORAL = "coral"
private const val HOST_REGISTRATION = "registration"
private const val HOST_ORDERS = "orders"
private const val HOST_WALLET = "wallet"
private const val HOST_CATALOG = "catalog"
private const val HOST_TRANSFER = "transfer"
private const val SEGMENT_PAYOUT = "payout"
private const val SEGMENT_PRODUCT = "product"
private const val SEGMENT_TAGS = "tags"
private const val SEGMENT_CATEGORY = "category"
private const val SEGMENT_HISTORY = "history"
private const val QUERY_REFERRAL = "referral"
private const val QUERY_ID = "id"
private const val QUERY_OFFER = "offer"
private const val QUERY_NAME = "name"
private const val QUERY_CODE = "code"

fun String.parseDeepLink(): DeeplinkResult {
    val uri = try {
        URI(this)
    } catch (e: URISyntaxException) {
        return DeeplinkResult.Unknown
    }
    return when (uri.scheme) {
        SCHEME_HTTPS -> {
            // Authority includes any port or user info, so coral.club:443 does not match; the path
            // must be exactly one non-empty segment, so /mobile/ passes but /mobile/x falls to
            // Web.
            if (uri.authority in HOSTS && uri.getPathSegments().singleOrNull() == APP_LINK_SEGMENT) {
                uri.getQueryParameter(APP_LINK_QUERY)?.parseDeepLink() ?: DeeplinkResult.Unknown
            } else DeeplinkResult.Web(this)
        }
        SCHEME_CORAL -> parseCoralDeepLink(uri)
        else -> DeeplinkResult.Unknown
    }
}

private fun parseCoralDeepLink(uri: URI): DeeplinkResult {
    // Opaque links such as coral:orders have no host and give Unknown.
    return when (uri.host ?: return DeeplinkResult.Unknown) {
        HOST_REGISTRATION -> uri.getQueryParameter(QUERY_REFERRAL)?.toLongOrNull()?.let { DeeplinkResult.Registration(it) } ?: DeeplinkResult.Unknown
        HOST_ORDERS -> uri.getQueryParameter(QUERY_ID)?.toLongOrNull()?.let { DeeplinkResult.Order(it) } ?: DeeplinkResult.Unknown
        HOST_WALLET -> if (uri.getPathSegments().firstOrNull() == SEGMENT_PAYOUT) DeeplinkResult.WalletPayout else DeeplinkResult.Unknown
        HOST_CATALOG -> when (uri.getPathSegments().firstOrNull()) {
            null -> DeeplinkResult.Catalog
            SEGMENT_PRODUCT -> uri.getQueryParameter(QUERY_OFFER)?.toLongOrNull()?.let{ DeeplinkResult.Product(it) } ?: DeeplinkResult.Unknown
            SEGMENT_CATEGORY -> uri.getQueryParameter(QUERY_CODE)?.let{ DeeplinkResult.Category(it) } ?: DeeplinkResult.Unknown
            SEGMENT_TAGS -> uri.getQueryParameter(QUERY_NAME)?.let{ DeeplinkResult.Tags(it) } ?: DeeplinkResult.Unknown
            else -> DeeplinkResult.Unknown
        }
        HOST_TRANSFER -> if (uri.getPathSegments().firstOrNull() == SEGMENT_HISTORY) DeeplinkResult.TransferHistory else DeeplinkResult.Unknown
        else -> DeeplinkResult.Unknown
    }
}

private fun URI.getPathSegments(): List<String> = path?.split("/")?.filter { it.isNotEmpty() }.orEmpty()

/**
 * Takes the first name=value pair that matches; pairs without = are skipped, limit 2 keeps any
 * later = in the value, and decoding turns + into a space.
 */
private fun URI.getQueryParameter(name: String): String? = rawQuery
    ?.split("&")
    ?.map { it.split("=", limit = 2) }
    ?.firstOrNull { it.size == 2 && it[0] == name }?.get(1)
    ?.let { URLDecoder.decode(it, "UTF-8") }
