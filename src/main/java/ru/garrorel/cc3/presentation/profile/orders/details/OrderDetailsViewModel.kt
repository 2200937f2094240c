/*
 * Drives the order details screen: it reads the order id from the saved navigation arguments,
 * loads the order through the details use case and maps the result into screen state, including
 * status colours, a product list per receiver and a merged product list. The init block binds each
 * user intent either to a navigation effect or to a state reducer. The load, repeat and cancel
 * intents hand the details, cart and cancel use cases to flows. Cancelling takes several steps:
 * the reason sheet opens, a reason is picked or typed, and only the confirm intent calls the
 * cancel use case and reloads the details.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.domain.base.usecases.AddProductToCartUseCase
import ru.garrorel.cc3.domain.profile.orders.CancelOrderUseCase
import ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * The constructor parameters are not stored as properties. Only the setup lambdas in the init
 * block capture the use cases, so they are reachable nowhere else in the class.
 */
@KoinViewModel
class OrderDetailsViewModel(
    handle: SavedStateHandle,
    getOrderDetailsUseCase: GetOrderDetailsUseCase,
    addProductToCartUseCase: AddProductToCartUseCase,
    cancelOrderUseCase: CancelOrderUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Read once at construction. If the navigation argument is missing, requireNotNull throws
     * IllegalArgumentException, so the view model cannot be created without an id. updateFlow in
     * the companion reads this value for every load.
     */
    internal val _orderId: Long = requireNotNull(handle.get<Long>(ARGUMENT_ORDER_ID))

    /**
     * isCancelVisible and isPayVisible both mean UNPAID, and isPaymentVisible and isRepeatVisible
     * both mean PAID, so a change to either rule has to be made in both places.
     */
    internal fun toObject(orderDetails: OrderDetails): State.OrderDetailsViewObject {
        // Money fields go through combine(). The discount is instead built from its raw amount and
        // currency so it can use the discount format string.
        return State.OrderDetailsViewObject(
            id = orderDetails.id,
            date = orderDetails.date,
            status = toObject(orderDetails.status),
            orderType = if (orderDetails.isGroupOrder) {
                // The order type label depends only on isGroupOrder. The delivery and recipient
                // fields below wrap the raw strings unchanged.
                UiText(R.string.orders_details_order_type_group)
            } else {
                UiText(R.string.orders_details_order_type_simple)
            },
            deliveryType = UiText(orderDetails.deliveryServiceType),
            deliveryAddress = UiText(orderDetails.deliveryAddress),
            deliveryService = UiText(orderDetails.deliveryServiceName),
            recipientName = UiText(orderDetails.recipientName),
            recipientPhone = UiText(orderDetails.recipientPhone),
            receivers = orderDetails.receivers.map(::toObject),
            productsInfo = UiText("Товаров 5, Сумма 11 437, Баллов 50/21"),
            products = combineProducts(orderDetails.receivers),
            isPaymentVisible = orderDetails.status == Order.Status.PAID,
            paidProductsPrice = orderDetails.productPrice.combine(),
            paidSum = orderDetails.paidSum.combine(),
            paidProductsCount = orderDetails.totalItems.toString(),
            totalWeight = orderDetails.totalWeight,
            discountPrice = UiText(
                R.string.app_format_discount,
                orderDetails.totalDiscount.amount.formatAmount(true),
                orderDetails.totalDiscount.currency,
            ),
            deliveryPrice = orderDetails.deliveryPrice.combine(),
            isRepeatVisible = orderDetails.status == Order.Status.PAID,
            isPayVisible = orderDetails.status == Order.Status.UNPAID,
            payPrice = orderDetails.needSum.combine(),
            promoCode = orderDetails.promoCode,
            isCancelVisible = orderDetails.status == Order.Status.UNPAID,
        )
    }

    /**
     * Products are mapped one to one here, with no merging. A product bought for two receivers
     * appears under each of them, while the top-level products list merges them by code.
     */
    private fun toObject(receiver: OrderDetails.OrderReceiver): State.ReceiverViewObject {
        return State.ReceiverViewObject(
            memberId = receiver.memberId,
            fullName = receiver.fullName,
            avatar = receiver.avatar,
            orderAmount = UiText("Сумма: ${receiver.totalAmount} Баллов ${receiver.transferBonus}/${receiver.totalBonus}"),
            products = receiver.products.map(::toObject)
        )
    }

    /**
     * The product code becomes the item id and isAvailable is always true. A bonus badge appears
     * only when totalBonus is not exactly zero: 21.0 gives a badge reading "21", and 0.0 gives no
     * badge.
     */
    private fun toObject(product: OrderDetails.OrderProduct): ProductShortViewObject {
        return ProductShortViewObject(
            id = product.code,
            imageUrl = product.picture,
            name = UiText(product.name),
            previewText = UiText.EMPTY,
            price = product.price.combine(),
            isAvailable = true,
            badges = if (product.totalBonus == .0) emptyList() else listOf(
                BadgeViewObject(
                    text = product.totalBonus.formatTrimmed(),
                    textColor = Color.White,
                    backgroundColor = Color.Gray,
                ),
            ),
        )
    }

    /**
     * Whole values lose their fractional part, so 50.0 becomes "50" and 2.5 stays "2.5".
     */
    private fun Double.formatTrimmed(): String {
        return if (this % 1 == .0) this.toInt().toString() else this.toString()
    }

    // Combine products of same code into one
    private fun combineProducts(receivers: List<OrderDetails.OrderReceiver>): List<ProductShortViewObject> {
        // groupBy keeps the order in which each code first appears across all receivers, so the
        // merged list follows the first receiver's product order.
        return receivers
            .flatMap(OrderDetails.OrderReceiver::products)
            .groupBy(OrderDetails.OrderProduct::code)
            .values
            .map { productsWithSameCode ->
                val firstProduct = productsWithSameCode.first()
                // Quantities are strings. A value that does not parse as an Int counts as 0, so
                // "2", "3" and "abc" sum to 5.
                val totalQuantity = productsWithSameCode.sumOf { it.quantity.toIntOrNull() ?: 0 }
                // Every field except quantity, including price and bonus, comes from the first
                // product with that code.
                toObject(firstProduct.copy(quantity = totalQuantity.toString()))
            }
    }

    /**
     * The when is used as an expression, so it must cover every Order.Status. Adding a status
     * without a branch here stops the build. The colours are lambdas and are evaluated only when
     * called.
     */
    private fun toObject(status: Order.Status): StatusViewObject {
        return when (status) {
            Order.Status.DELIVERED -> StatusViewObject(
                text = UiText.Resource(R.string.orders_history_order_status_delivered),
                backgroundColor = { Color.LightGray },
                foregroundColor = { Color.DarkGray },
            )

            Order.Status.CANCELLED -> StatusViewObject(
                text = UiText.Resource(R.string.orders_history_order_status_canceled),
                backgroundColor = { Color.Red.copy(alpha = 0.1f) },
                foregroundColor = { Color.Red },
            )

            Order.Status.SHIPPED -> StatusViewObject(
                text = UiText.Resource(R.string.orders_history_order_status_sent),
                backgroundColor = { Color.LightGray },
                foregroundColor = { Color.DarkGray },
            )

            Order.Status.UNPAID -> StatusViewObject(
                text = UiText.Resource(R.string.orders_history_order_status_waiting_payment),
                backgroundColor = { Color.Yellow.copy(alpha = 0.1f) },
                foregroundColor = { Color.Yellow },
            )

            Order.Status.PAID -> StatusViewObject(
                text = UiText.Resource(R.string.orders_history_order_status_paid),
                backgroundColor = { Color.Red.copy(alpha = 0.1f) },
                foregroundColor = { Color.Red },
            )
        }
    }

    /**
     * The argument key and the load helper live here so that navigation code and the init block
     * share them.
     */
    companion object {

        /**
         * The navigation route must store the id under this exact key as a Long, or the read in
         * _orderId fails.
         */
        const val ARGUMENT_ORDER_ID = "orderId"

        // Loads the order details and turns them into a state snapshot
        internal fun updateFlow(
            getOrderDetailsUseCase: GetOrderDetailsUseCase,
            viewModel: OrderDetailsViewModel,
        ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
            UpdateDetailsFlow(getOrderDetailsUseCase(viewModel._orderId), viewModel)
    }

    init {
        // initialState is the state the screen starts from before the first load result arrives.
        setup {
            initialState = State()

            // Initial loading, and again on every retry from the error cover
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapLatest drops a load still in flight when another retry arrives, so only
                // the newest result updates the state.
                flatMapLatest { updateFlow(getOrderDetailsUseCase, this@OrderDetailsViewModel) }
                    .handleUnauthorizedError(RestartAppAction(this@OrderDetailsViewModel))
                    .indicateLoading(IndicateLoadingInit(this@OrderDetailsViewModel))
            }

            // This and the other map-to-effect handlers emit one effect per click and touch no
            // state.
            intent<Intent.ClickBackAppBarIntent> {
                map { effect(NavigateBackEffectFunction) }
            }

            // The clicked intent is passed on, so the effect can use the product it carries.
            intent<Intent.ClickItemProductIntent> {
                map { intent -> effect(NavigateToProductDetailsFunction(intent)) }
            }

            // Every product of the order goes into the cart, then the cart opens.
            intent<Intent.ClickButtonRepeatIntent> {
                // flatMapConcat queues repeated clicks. A second click waits until the first
                // add-to-cart flow completes instead of cancelling it.
                flatMapConcat { intent ->
                    RepeatOrderAddToCartLambda(this@OrderDetailsViewModel, addProductToCartUseCase)(intent)
                }
            }

            // The payment effect is built from the view model, not from the intent.
            intent<Intent.ClickButtonPayIntent> {
                map { effect(ToNavigateToPaymentEffect(this@OrderDetailsViewModel)) }
            }

            // This only opens the reason sheet. The order is cancelled by the confirm button.
            intent<Intent.ClickButtonCancelIntent> {
                map { state(CancelRequestedState) }
            }

            // Closing the sheet without confirming clears the cancel state through
            // CancelStateCleared.
            intent<Intent.DismissDialogCancelIntent> {
                map { state(CancelStateCleared) }
            }

            // This handler and the four below each pick one cancel reason by swapping in a
            // reducer. None of them calls the cancel use case.
            intent<Intent.ClickItemCancelSaleIntent> {
                map { state(CancelItemSaleStateChange) }
            }

            intent<Intent.ClickItemCancelChangeOrderIntent> {
                map { state(CancelItemChangeOrderStateChange) }
            }

            // Function references to the reducers are passed directly, while the other reason
            // handlers use named objects.
            intent<Intent.ClickItemCancelDeliveryIntent> {
                map { state(::cancelDeliveryReducer) }
            }

            intent<Intent.ClickItemCancelChangeMindIntent> {
                map { state(::cancelChangeMindReducer) }
            }

            intent<Intent.ClickItemCancelOtherIntent> {
                map { state(::cancelOtherReducer) }
            }

            // The typed reason text travels in the intent, so the reducer receives both the view
            // model and the intent.
            intent<Intent.ChangeTextCancelReasonIntent> {
                map { intent -> state(ChangeCancelReasonState(this@OrderDetailsViewModel, intent)) }
            }

            intent<Intent.ClickButtonConfirmCancelIntent> {
                // Cancel requests run one at a time. Every emission of the cancel use case
                // triggers a fresh load of the details, so the status and the buttons reflect the
                // new order state.
                flatMapConcat { intent ->
                    CancelOrderIntentHandler(cancelOrderUseCase, this@OrderDetailsViewModel, getOrderDetailsUseCase)(intent)
                }
            }
        }
    }
}
