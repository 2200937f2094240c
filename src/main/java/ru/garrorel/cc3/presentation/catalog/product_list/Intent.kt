/*
 * User actions the product list screen reports: the first bind, taps on the app bar, the search
 * block and the receiver button, and taps on individual products.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

sealed class Intent {
    data object FirstBindIntent : Intent()
    data object ClickBlockSearchIntent : Intent()
    data object ClickBackAppBarIntent : Intent()
    data object ClickButtonChangeReceiverIntent : Intent()
    /**
     * Each product-level intent carries only the product id, so whatever handles it must find the
     * product by that id.
     */
    data class ClickItemProductIntent(val productId: Long) : Intent()
    data class ClickButtonProductFavoriteIntent(val productId: Long) : Intent()
    data class ClickButtonDecreaseQuantityIntent(val productId: Long) : Intent()
    data class ClickButtonIncreaseQuantityIntent(val productId: Long) : Intent()
}
