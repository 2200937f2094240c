/*
 * Table tests for parseDeepLink. Each case lists links that must all parse to one DeeplinkResult.
 * The cases cover links in the app's own scheme, links missing a required part, non-numeric ids,
 * and https app links that wrap such a link.
 */
package ru.garrorel.cc3

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.garrorel.cc3.domain.base.extensions.DeeplinkResult
import ru.garrorel.cc3.domain.base.extensions.parseDeepLink

/** The links MainActivity takes (its intent filters) and what the Login, Dashboard and Main screens make of them. */
class DeepLinksTest {

    /**
     * The link is the assertion message, so a failure names the link; every link in the vararg
     * must give the same result.
     */
    private fun assertParsed(expected: DeeplinkResult, vararg links: String) =
        links.forEach { assertEquals(it, expected, it.parseDeepLink()) }

    @Test
    fun coralLinks() {
        assertParsed(DeeplinkResult.Registration(1000001), "coral://registration?referral=1000001")
        // The id is found by name, so another query parameter before it does not matter.
        assertParsed(DeeplinkResult.Order(70002), "coral://orders?id=70002", "coral://orders?x=1&id=70002")
        assertParsed(DeeplinkResult.WalletPayout, "coral://wallet/payout")
        assertParsed(DeeplinkResult.TransferHistory, "coral://transfer/history")
        // A trailing slash makes no difference to the catalog root.
        assertParsed(DeeplinkResult.Catalog, "coral://catalog", "coral://catalog/")
        assertParsed(DeeplinkResult.Product(301), "coral://catalog/product?offer=301")
        assertParsed(DeeplinkResult.Category("tea"), "coral://catalog/category?code=tea")
        // Both + and %20 decode to a space in the tag name.
        assertParsed(DeeplinkResult.Tags("green tea"), "coral://catalog/tags?name=green+tea", "coral://catalog/tags?name=green%20tea")
    }

    @Test
    fun incompleteOrForeignLinksAreUnknown() {
        // These links give Unknown: known prefixes without their query or path part, unknown
        // paths, a scheme link without the double slash, other schemes, and plain text.
        assertParsed(
            DeeplinkResult.Unknown,
            "coral://orders", "coral://catalog/tags", "coral://catalog/brands", "coral://wallet",
            "coral://wallet/history", "coral://transfer", "coral://profile", "coral:orders", "mailto:a@b.c", "not a link",
        )
    }

    /**
     * An empty or non-numeric value where a number is expected gives Unknown, not an exception.
     */
    @Test
    fun nonNumericIdsAreUnknown() = assertParsed(
        DeeplinkResult.Unknown,
        "coral://registration?referral=", "coral://orders?id=abc", "coral://catalog/product?offer=x",
    )

    /** An app link carries a coral link, encoded, in its url parameter; other https links stay web pages. */
    @Test
    fun appLinks() {
        // The wrapped link may be percent-encoded or raw, and the host may be any of these
        // domains, with or without a slash after mobile.
        assertParsed(
            DeeplinkResult.Order(70002),
            "https://coral.club/mobile?url=coral%3A%2F%2Forders%3Fid%3D70002",
            "https://coralclub.ru/mobile/?url=coral%3A%2F%2Forders%3Fid%3D70002",
            "https://coralclub.ge/mobile?url=coral://orders?id=70002",
        )
        // The wrapped link is decoded once, and its own encoded + then decodes to the space in the
        // tag name.
        assertParsed(DeeplinkResult.Tags("green tea"), "https://coral.club/mobile?url=coral%3A%2F%2Fcatalog%2Ftags%3Fname%3Dgreen%2Btea")
        // A mobile link without a url parameter is Unknown, even when another parameter holds an
        // app link.
        assertParsed(DeeplinkResult.Unknown, "https://coral.club/mobile", "https://coral.club/mobile?link=coral%3A%2F%2Fcatalog")
        // A url parameter that holds a web link gives Web with the decoded target, not the outer
        // link.
        assertParsed(DeeplinkResult.Web("https://example.org"), "https://coral.club/mobile?url=https%3A%2F%2Fexample.org")
        // Other paths, a subdomain and a port are not app links, so the whole link comes back as
        // Web.
        listOf("https://coral.club/catalog", "https://shop.coral.club/mobile?url=coral%3A%2F%2Fcatalog", "https://coral.club:8443/mobile")
            .forEach { assertParsed(DeeplinkResult.Web(it), it) }
    }
}
