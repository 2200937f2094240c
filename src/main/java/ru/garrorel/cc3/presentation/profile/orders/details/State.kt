/*
 * Describes the immutable screen state for an order's details: the app bar title, the order's
 * display values, the state of the cancel bottom sheet and an optional cover over the content.
 * Every field has a default, so State() is a usable starting value whose cover is Loading. The
 * nested types hold values that are already formatted as UiText or strings rather than raw
 * amounts, and new states are built with copy.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * coverState is nullable, so null means no cover is set, while the default Loading means a freshly
 * built State starts covered.
 */
data class State(
    val appBarTitle: UiText = UiText.EMPTY,
    val order: OrderDetailsViewObject = OrderDetailsViewObject(),
    val cancelBottomSheetState: OrderDetailsCancelState = OrderDetailsCancelState(),
    val coverState: CoverState? = CoverState.Loading,
) {
    /**
     * The defaults describe an order with nothing loaded: id 0, empty texts and lists, and every
     * visibility flag false, so the payment, repeat, pay and cancel parts start hidden. Only
     * orderType has a non-empty default, a string resource.
     */
    data class OrderDetailsViewObject(
        val id: Long = 0L,
        val date: String = "",
        val status: StatusViewObject? = null,
        val orderType: UiText = UiText(R.string.orders_details_order_type_group),
        val deliveryType: UiText = UiText.EMPTY,
        val deliveryAddress: UiText = UiText.EMPTY,
        val deliveryService: UiText = UiText.EMPTY,
        val recipientName: UiText = UiText.EMPTY,
        val recipientPhone: UiText = UiText.EMPTY,
        val receivers: List<ReceiverViewObject> = emptyList(),
        val productsInfo: UiText = UiText.EMPTY,
        val products: List<ProductShortViewObject> = emptyList(),
        val isPaymentVisible: Boolean = false,
        val paidProductsPrice: UiText = UiText.EMPTY,
        val paidSum: UiText = UiText.EMPTY,
        val paidProductsCount: String = "",
        val totalWeight: String = "",
        val discountPrice: UiText = UiText.EMPTY,
        val deliveryPrice: UiText = UiText.EMPTY,
        val isRepeatVisible: Boolean = false,
        val isPayVisible: Boolean = false,
        val payPrice: UiText = UiText.EMPTY,
        val promoCode: String = "",
        val isCancelVisible: Boolean = false,
    )

    /**
     * One receiver of the order, with their own product list and order amount.
     */
    data class ReceiverViewObject(
        val memberId: Int = 0,
        val fullName: String = "",
        val avatar: String = "",
        val orderAmount: UiText = UiText.EMPTY,
        val products: List<ProductShortViewObject> = emptyList()
    )

    /**
     * Holds one Boolean per cancel reason, plus the input's visibility, its text and whether
     * confirming is enabled. All of these start false or empty, so the sheet starts hidden.
     */
    data class OrderDetailsCancelState(
        val isBottomSheetVisible: Boolean = false,
        val isSale: Boolean = false,
        val isChangeOrder: Boolean = false,
        val isDelivery: Boolean = false,
        val isChangeMind: Boolean = false,
        val isOther: Boolean = false,
        val isInputVisible: Boolean = false,
        val reasonText: String = "",
        val isConfirmEnable: Boolean = false
    )

    sealed interface CoverState {
        data object Loading : CoverState
        // Pairs the error to show with the Intent kept for retrying.
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
