/*
 * Outcomes of parsing a link string, carrying the id, code or name taken from its query where the
 * target needs one.
 */
package ru.garrorel.cc3.domain.base.extensions

sealed interface DeeplinkResult {
    data class Web(val uri: String) : DeeplinkResult
    data class Registration(val memberId: Long) : DeeplinkResult
    data class Order(val id: Long) : DeeplinkResult
    data object WalletPayout : DeeplinkResult
    data object Catalog : DeeplinkResult
    data class Category(val code: String) : DeeplinkResult
    data class Tags(val name: String) : DeeplinkResult
    data class Product(val productId: Long) : DeeplinkResult
    data object TransferHistory : DeeplinkResult
    /**
     * Returned for every link that cannot be parsed or routed.
     */
    data object Unknown : DeeplinkResult
}
