package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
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

@KoinViewModel
class OrderDetailsViewModel(
    handle: SavedStateHandle,
    getOrderDetailsUseCase: GetOrderDetailsUseCase,
    addProductToCartUseCase: AddProductToCartUseCase,
    cancelOrderUseCase: CancelOrderUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Creation fails with IllegalArgumentException when the navigation arguments carry no Long
     * under ARGUMENT_ORDER_ID, so every later use of the id can rely on it being set.
     */
    private val _orderId: Long = requireNotNull(handle.get<Long>(ARGUMENT_ORDER_ID))

    /**
     * canCancel and unpaidOrder both mean UNPAID, and paid and paidOrder both mean PAID, so a
     * change to either rule has to be made in both places.
     */
    private fun toObject(orderDetails: OrderDetails): State.OrderDetailsViewObject {
        return State.OrderDetailsViewObject(
            id = orderDetails.id,
            status = toObject(orderDetails.status),
            orderType = if (orderDetails.isGroupOrder) {
                UiText(R.string.orders_details_order_type_group)
            } else {
                UiText(R.string.orders_details_order_type_simple)
            },
            deliveryServiceType = UiText(orderDetails.deliveryServiceType),
            deliveryAddress = UiText(orderDetails.deliveryAddress),
            deliveryServiceName = UiText(orderDetails.deliveryServiceName),
            recipientName = UiText(orderDetails.recipientName),
            recipientPhone = UiText(orderDetails.recipientPhone),
            receivers = orderDetails.receivers.map(::toObject),
            commonDetails = UiText("Товаров 5, Сумма 11 437, Баллов 50/21"),
            products = combineProducts(orderDetails.receivers),
            paid = orderDetails.status == Order.Status.PAID,
            productPrice = orderDetails.productPrice.combine(),
            paidSum = orderDetails.paidSum.combine(),
            totalItems = orderDetails.totalItems.toString(),
            totalWeight = orderDetails.totalWeight,
            totalDiscount = UiText(
                R.string.app_format_discount,
                arrayOf(orderDetails.totalDiscount.amount.formatAmount(true), orderDetails.totalDiscount.currency),
            ),
            deliveryPrice = orderDetails.deliveryPrice.combine(),
            paidOrder = orderDetails.status == Order.Status.PAID,
            unpaidOrder = orderDetails.status == Order.Status.UNPAID,
            needSum = orderDetails.needSum.combine(),
            promoCode = orderDetails.promoCode,
            canCancel = orderDetails.status == Order.Status.UNPAID,
        )
    }

    private fun toObject(receiver: OrderDetails.OrderReceiver): State.ReceiverViewObject {
        return State.ReceiverViewObject(
            memberId = receiver.memberId,
            fullName = receiver.fullName,
            avatar = receiver.avatar,
            details = UiText("Сумма: ${receiver.totalAmount} Баллов ${receiver.transferBonus}/${receiver.totalBonus}"),
            products = receiver.products.map(::toObject)
        )
    }

    /**
     * The bonus badge appears only when totalBonus is nonzero, and every product is marked
     * available regardless of its data.
     */
    private fun toObject(product: OrderDetails.OrderProduct): ProductShortViewObject {
        return ProductShortViewObject(
            productCode = product.code,
            picture = product.picture,
            title = UiText(product.name),
            description = UiText.EMPTY,
            price = product.price.combine(),
            available = true,
            badges = if (product.totalBonus == .0) emptyList() else listOf(
                BadgeViewObject(
                    text = product.totalBonus.formatTrimmed(),
                    backgroundColor = Color.Gray,
                    contentColor = Color.White,
                ),
            ),
        )
    }

    /**
     * Whole values drop the fraction: 3.0 becomes "3", while 2.5 stays "2.5".
     */
    private fun Double.formatTrimmed(): String {
        return if (this % 1 == .0) this.toInt().toString() else this.toString()
    }

    // Combine products of same code into one
    private fun combineProducts(receivers: List<OrderDetails.OrderReceiver>): List<ProductShortViewObject> {
        // groupBy keeps codes in the order they first appear across receivers, so the merged list
        // follows receiver order.
        return receivers
            .flatMap(OrderDetails.OrderReceiver::products)
            .groupBy(OrderDetails.OrderProduct::code)
            .values
            .map { productsWithSameCode ->
                val firstProduct = productsWithSameCode.first()
                // Quantities arrive as strings, and any value that is not an integer counts as 0.
                // For example, "2", "3" and "x" sum to 5.
                val totalQuantity = productsWithSameCode.sumOf { it.quantity.toIntOrNull() ?: 0 }
                // Only the quantity is merged. Name, picture, price and bonus badge come from the
                // first product with that code, so differing prices or bonuses across receivers
                // are not reflected.
                toObject(firstProduct.copy(quantity = totalQuantity.toString()))
            }
    }

    /**
     * The when is used as an expression, so a new Order.Status value will not compile until a
     * branch is added here.
     */
    private fun toObject(status: Order.Status): StatusViewObject {
        return when (status) {
            Order.Status.DELIVERED -> StatusViewObject(
                id = UiText.Resource(R.string.orders_history_order_status_delivered),
                backgroundColor = { Color.LightGray },
                contentColor = { Color.DarkGray },
            )

            Order.Status.CANCELLED -> StatusViewObject(
                id = UiText.Resource(R.string.orders_history_order_status_canceled),
                backgroundColor = { Color.Red.copy(alpha = 0.1f) },
                contentColor = { Color.Red },
            )

            Order.Status.SHIPPED -> StatusViewObject(
                id = UiText.Resource(R.string.orders_history_order_status_sent),
                backgroundColor = { Color.LightGray },
                contentColor = { Color.DarkGray },
            )

            Order.Status.UNPAID -> StatusViewObject(
                id = UiText.Resource(R.string.orders_history_order_status_waiting_payment),
                backgroundColor = { Color.Yellow.copy(alpha = 0.1f) },
                contentColor = { Color.Yellow },
            )

            Order.Status.PAID -> StatusViewObject(
                id = UiText.Resource(R.string.orders_history_order_status_paid),
                backgroundColor = { Color.Red.copy(alpha = 0.1f) },
                contentColor = { Color.Red },
            )
        }
    }

    companion object {

        /**
         * This key must match the name of the navigation argument that carries the order id.
         */
        const val ARGUMENT_ORDER_ID = "orderId"
    }

    init {
        setup {
            setInitialState(State())

            // Loads the order details and turns them into a state snapshot
            fun updateFlow(): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
                getOrderDetailsUseCase(_orderId).map { details ->
                    { state: State -> state.copy(orderDetails = toObject(details)) } to emptyList()
                }

            // Initial loading
            flowOf(Unit)
                .flatMapLatest { updateFlow() }
                .handleUnauthorizedError { Effect.Unauthorized }
                .indicateLoading { inProcess -> { state: State -> state.copy(inProcess = inProcess) } }
                .bindSnapshot()

            // Refresh loading
            firstBindReplicableIntent<Intent.Refresh> {
                // flatMapLatest drops a load still in flight when another Refresh arrives, so only
                // the newest result updates the state.
                flatMapLatest { updateFlow() }
                    .handleUnauthorizedError { Effect.Unauthorized }
                    .indicateLoading { inProcess -> { state: State -> state.copy(inProcess = inProcess) } }
            }

            intent<Intent.ProductClick> {
                map { intent ->
                    { state: State -> state } to listOf { _: State -> Effect.ProductRequest(intent.productCode) }
                }
            }

            intent<Intent.ReturnClick> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.ReturnRequest }
                }
            }

            intent<Intent.AddToCart> {
                // flatMapConcat runs add-to-cart requests one after another in tap order, and each
                // emission of the use case raises an AddedToCart effect.
                flatMapConcat { intent ->
                    addProductToCartUseCase(intent.productCode, intent.quantity).map {
                        { state: State -> state } to listOf { _: State -> Effect.AddedToCart }
                    }
                }
            }

            intent<Intent.PlaceAnotherOrder> {
                // The order and member ids come from the intent, not from this screen's order id.
                map { intent ->
                    { state: State -> state } to
                        listOf { _: State -> Effect.PlaceAnotherOrderRequest(intent.orderId, intent.memberId) }
                }
            }

            // Uses the id from the arguments, so it does not wait for the details to load.
            intent<Intent.PayClick> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.PaymentRequest(_orderId) }
                }
            }

            // This only opens the confirmation dialog. The order is cancelled by CancelOrder.
            intent<Intent.CancelClick> {
                map {
                    { state: State -> state.copy(cancelDialogVisible = true) } to emptyList()
                }
            }

            intent<Intent.CancelDismiss> {
                map {
                    { state: State -> state.copy(cancelDialogVisible = false) } to emptyList()
                }
            }

            intent<Intent.ReceiverClick> {
                map { intent ->
                    { state: State -> state } to listOf { _: State -> Effect.ReceiverRequest(intent.memberId) }
                }
            }

            intent<Intent.PromoCodeClick> {
                map {
                    // The state is read when the intent is handled. If the details are not loaded
                    // yet or have no promo code, an empty string is copied.
                    val promoCode = currentState.orderDetails?.promoCode.orEmpty()
                    { state: State -> state } to listOf { _: State -> Effect.CopyRequest(promoCode) }
                }
            }

            intent<Intent.PhoneClick> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.CallRequest }
                }
            }

            intent<Intent.TrackClick> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.TrackingRequest(_orderId) }
                }
            }

            intent<Intent.SupportClick> {
                map {
                    { state: State -> state } to listOf { _: State -> Effect.SupportRequest }
                }
            }

            intent<Intent.CancelOrder> {
                // Cancel requests run one at a time. Every emission of the cancel use case
                // triggers a fresh load of the details, so status and canCancel reflect the new
                // order state.
                flatMapConcat {
                    cancelOrderUseCase(_orderId).flatMapConcat { updateFlow() }
                }
            }
        }
    }
}
