/*
 * Closed set of user actions. Actions tied to a product are data classes that carry the product's
 * Long id, and the rest are singletons. Because the hierarchy is sealed, a `when` over it is
 * checked for exhaustiveness.
 */
package ru.garrorel.cc3.presentation.favorite

sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickButtonSignInIntent : Intent()

    data object ClickButtonSignUpIntent : Intent()

    data object ClickButtonGoToCatalogIntent : Intent()

    data object ClickAppBarSearchIntent : Intent()

    data class ClickItemProductIntent(
        val productId: Long,
    ) : Intent()

    data class ClickButtonProductFavoriteIntent(
        val productId: Long
    ) : Intent()

    data class ClickButtonDecreaseQuantityIntent(
        val productId: Long
    ) : Intent()

    data class ClickButtonIncreaseQuantityIntent(
        val productId: Long
    ) : Intent()

    data object ClickButtonChangeReceiverIntent : Intent()

}
