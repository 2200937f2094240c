/*
 * Defines the closed set of user actions on the cart details screen as one sealed hierarchy.
 * Events with no payload are data objects, while events that target something are data classes
 * carrying memberId and/or productId.
 */
package ru.garrorel.cc3.presentation.cart.details

/**
 * Being sealed lets a when over Intent be exhaustive without an else branch.
 */
sealed class Intent {

    data object FirstBindIntent : Intent()

    data object ClickButtonEmptyToCatalogIntent : Intent()

    data object ClickActionShareIntent : Intent()

    /**
     * Carries both memberId and productId, while ChangeCheckedOrderTransferIntent below carries
     * only memberId, without a productId.
     */
    data class ChangeCheckedProductTransferIntent(
        val memberId: Long, val productId: Long, val isChecked: Boolean,
    ) : Intent()

    data class ChangeCheckedOrderTransferIntent(
        val memberId: Long, val isChecked: Boolean,
    ) : Intent()

    /**
     * A single isIncrement flag covers both directions of a quantity change.
     */
    data class ClickButtonChangeQuantityIntent(
        val memberId: Long, val productId: Long, val isIncrement: Boolean,
    ) : Intent()

    data class ClickButtonDeleteCartProductIntent(
        val memberId: Long, val productId: Long,
    ) : Intent()

    data class ClickButtonDeleteCartProductByMemberIntent(
        val memberId: Long,
    ) : Intent()

    data class ClickButtonChangeFavoriteProductIntent(
        val productId: Long,
    ) : Intent()

    /**
     * Confirm variants carry the same ids as their matching ClickButton delete intents.
     */
    data class ConfirmDialogDeleteCartProductIntent(
        val memberId: Long, val productId: Long,
    ) : Intent()

    data class ConfirmDialogDeleteRecommendedProductIntent(
        val productId: Long,
    ) : Intent()

    data class ClickButtonAddRecommendedProductIntent(
        val productId: Long,
    ) : Intent()

    data class ClickButtonDeleteRecommendedProductIntent(
        val productId: Long,
    ) : Intent()

    data class ConfirmDialogDeleteCartProductByMemberIntent(
        val memberId: Long,
    ) : Intent()

    /**
     * index is a plain Int and is not range-checked here.
     */
    data class ClickTabIntent(
        val index: Int,
    ) : Intent()

    data object ConfirmDialogDeleteAllRecommendedProductsIntent : Intent()

    data object OnDismissDeleteDialogIntent : Intent()

    data object ClickButtonDeleteAllRecommendedProductsIntent : Intent()

    data object ClickButtonAddAllRecommendedProductsIntent : Intent()

    data object ClickButtonOrderCheckoutIntent : Intent()

    /**
     * A tap on a product card of an order; salePointId is the order's member id.
     */
    data class ProductClickedIntent(
        val salePointId: Long, val productId: Long,
    ) : Intent()
}
