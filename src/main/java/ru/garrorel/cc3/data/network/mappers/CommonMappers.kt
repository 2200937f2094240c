/*
 * Converts network response objects into domain entities through extension functions all named
 * map, one per response type. Nested responses are converted by calling the matching map on each
 * part: OrderDetailsResponse maps its receivers, each receiver maps its products, and both order
 * mappers route their status through the status mapper. Several nullable text fields become empty
 * strings, and amounts are paired with a currency into CoralPrice values. The functions keep no
 * shared state, so they can be called in any order.
 */
package ru.garrorel.cc3.data.network.mappers

import android.icu.util.Currency
import ru.garrorel.cc3.data.network.responses.auth.SessionResponse
import ru.garrorel.cc3.data.network.responses.common.AmountCurrencyResponse
import ru.garrorel.cc3.data.network.responses.common.BadgeResponse
import ru.garrorel.cc3.data.network.responses.location.CityResponse
import ru.garrorel.cc3.data.network.responses.profile.PositionResponse
import ru.garrorel.cc3.data.network.responses.profile.orders.OrderDetailsResponse
import ru.garrorel.cc3.data.network.responses.profile.orders.OrderResponse
import ru.garrorel.cc3.domain.base.entities.common.Badge
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice
import ru.garrorel.cc3.domain.base.entities.common.Member
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.domain.base.entities.region.City

fun SessionResponse.MemberResponse.map() = Member(
    id = id,
    avatar = avatar ?: "",
    name = name,
    surname = surname,
    patronymic = patronymic ?: ""
)

fun PositionResponse.map() = when (this) {
    PositionResponse.CANDIDATE -> Position.CANDIDATE
    PositionResponse.CONSUMER -> Position.CONSUMER
    PositionResponse.DISTRIBUTOR -> Position.DISTRIBUTOR
}

fun AmountCurrencyResponse.map() = CoralPrice(
    amount = amount,
    currency = currency
)

/**
 * Unlike the other CoralPrice values built here, the order's price carries a currency symbol
 * instead of the code received, while an unrecognised code passes through unchanged.
 */
fun OrderResponse.map(): Order {
    // Fall back to the raw currency code when it is not a known ISO currency
    val currencySymbol = try {
        // ICU's symbol follows the device's default locale, so the same code can show as different
        // text on different devices.
        Currency.getInstance(totalPrice.currency).symbol
    } catch (e: IllegalArgumentException) {
        totalPrice.currency
    }
    return Order(
        id = id,
        isOffline = isOffline,
        createdAt = createdAt,
        isPersonal = isPersonal,
        isTransfer = isTransfer,
        personalBonus = bonus.personal,
        transferBonus = bonus.transfer,
        price = CoralPrice(amount = totalPrice.amount, currency = currencySymbol),
        status = status.map(),
        country = delivery.country ?: ""
    )
}

fun OrderResponse.OrderStatusResponse.map() = when (this) {
    OrderResponse.OrderStatusResponse.PAID -> Order.Status.PAID
    OrderResponse.OrderStatusResponse.UNPAID -> Order.Status.UNPAID
    OrderResponse.OrderStatusResponse.SHIPPED -> Order.Status.SHIPPED
    OrderResponse.OrderStatusResponse.DELIVERED -> Order.Status.DELIVERED
    OrderResponse.OrderStatusResponse.CANCELLED -> Order.Status.CANCELLED
}

/**
 * Each nested product is converted with the ProductResponse mapper, and the avatar is passed on
 * without an empty-string default.
 */
fun OrderDetailsResponse.ReceiverResponse.map() = OrderDetails.OrderReceiver(
    memberId = memberId,
    fullName = fullName,
    avatar = avatar,
    totalAmount = totalAmount,
    personalBonus = bonus.personal,
    transferBonus = bonus.transfer,
    totalBonus = bonus.total,
    products = products.map { it.map() }
)

fun OrderDetailsResponse.ProductResponse.map() = OrderDetails.OrderProduct(
    code = code,
    name = name,
    quantity = quantity,
    price = CoralPrice(totalAmount, currency),
    totalBonus = totalBonus,
    picture = previewPicture
)

/**
 * All payment-based prices share payment.currency, while the delivery price uses the delivery's
 * own currency.
 */
fun OrderDetailsResponse.map() = OrderDetails(
    id = id,
    date = date,
    status = status.map(),
    isGroupOrder = isGroup,
    deliveryServiceType = delivery.service,
    deliveryServiceName = delivery.serviceName ?: "",
    deliveryAddress = delivery.fullAddress ?: "",
    recipientName = recipient.fullName ?: "",
    recipientPhone = recipient.phone ?: "",
    receivers = receivers.map { it.map() },
    productPrice = CoralPrice(payment.totalAmount, payment.currency),
    paidSum = CoralPrice(payment.paidAmount, payment.currency),
    totalItems = 0,
    totalDiscount = CoralPrice(payment.discountAmount, payment.currency),
    deliveryPrice = CoralPrice(delivery.amount, delivery.currency),
    totalWeight = delivery.totalWeight.toString(),
    promoCode = payment.promoCode ?: "",
    needSum = CoralPrice(payment.totalAmount - payment.paidAmount, payment.currency),
    paymentLink = paymentLink
)

fun CityResponse.map() = City(
    id = id,
    name = name,
    area = area
)

/**
 * Badge text and colours are copied as received, with no defaults.
 */
fun BadgeResponse.map() = Badge(
    text = text,
    textColor = textColor,
    backgroundColor = backgroundColor
)
