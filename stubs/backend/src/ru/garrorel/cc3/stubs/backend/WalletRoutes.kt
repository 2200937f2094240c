// Part of the stand-in for the app's backend (see BackendServer): the wallet, bonus transfer, transfer account, orders and statements routes.
package ru.garrorel.cc3.stubs.backend

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonObject

private val PAID_STATUSES = setOf("PAID", "SHIPPED", "DELIVERED")
private val DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd.MM.yyyy")

private fun recipientJson(member: Member) =
    obj("id" to member.id, "surname" to member.surname, "name" to member.name, "avatar" to member.avatar.orEmpty())

/** A member the user may send bonuses or transfer points to: 404 unknown, 423 blocked, 400 the user. */
private fun Call.recipient(user: Member, memberId: Long): Member {
    val member = state.members[memberId] ?: notFound("Member $memberId not found")
    if (member.blocked) throw ApiError(423, "The member is blocked")
    if (member.id == user.id) badRequest("You can't transfer to yourself")
    return member
}

/** One ordered product with its computed amounts. */
private class OrderLine(val receiverId: Long, val product: JsonObject, val quantity: Int, val isTransfer: Boolean) {
    val unit = product.needDbl("clubAmount")
    val total = unit * quantity
    val bonus = product.needDbl("bonuses") * quantity
}

private fun Call.lines(order: Order) = order.seed.arr("receivers").objects().flatMap { receiver ->
    receiver.arr("products").objects().map {
        OrderLine(receiver.needLong("memberId"), state.product(it.needLong("code")), it.long("quantity")?.toInt() ?: 1, it.bool("transfer") ?: false)
    }
}

private fun Call.orderDelivery(order: Order) = state.orderDeliveries.objOrNull(order.seed.str("delivery").orEmpty()) ?: obj("amount" to 0.0)

private fun Call.orderTotal(order: Order) =
    lines(order).sumOf { it.total } + (orderDelivery(order).dbl("amount") ?: 0.0) - (order.seed.dbl("discount") ?: 0.0)

private fun Call.orderJson(user: Member, order: Order): JsonObject {
    val lines = lines(order)
    return obj(
        "id" to order.id, "createdAt" to order.createdAt.toString(), "isOffline" to (order.seed.bool("isOffline") ?: false),
        "isPersonal" to lines.any { it.receiverId == user.id }, "isTransfer" to lines.any { it.isTransfer },
        "isPaid" to (order.status in PAID_STATUSES), "status" to order.status,
        "totalPrice" to amount(orderTotal(order)),
        "bonus" to obj(
            "total" to lines.sumOf { it.bonus }, "personal" to lines.filter { !it.isTransfer }.sumOf { it.bonus },
            "transfer" to lines.filter { it.isTransfer }.sumOf { it.bonus }
        ),
        "delivery" to obj("country" to user.country)
    )
}

private fun Call.orderDetailsJson(user: Member, order: Order): JsonObject {
    val account = user.account!!
    val lines = lines(order)
    val delivery = orderDelivery(order)
    val isPaid = order.status in PAID_STATUSES
    val isShipped = order.status == "SHIPPED" || order.status == "DELIVERED"
    val total = orderTotal(order)
    val discount = order.seed.dbl("discount") ?: 0.0
    val personalBonus = lines.filter { !it.isTransfer }.sumOf { it.bonus }
    val transferBonus = lines.filter { it.isTransfer }.sumOf { it.bonus }
    return obj(
        "id" to order.id, "createdAt" to order.createdAt.format(DAY_MONTH_YEAR),
        "recipient" to obj("fullName" to user.fullName, "phone" to user.phone, "email" to user.email),
        "payment" to obj(
            "totalAmount" to money(total), "discountAmount" to discount, "paidAmount" to if (isPaid) money(total) else 0.0,
            "walletAmount" to 0.0, "taxAmount" to money(total * 21 / 121), "currency" to state.currency,
            "paymentSystem" to if (order.seed.bool("isOffline") == true) "CASH" else "CARD", "promoCode" to order.seed.str("promoCode")
        ),
        "bonus" to obj(
            "personal" to personalBonus, "total" to personalBonus + transferBonus, "transfer" to transferBonus.toInt(),
            "raw" to personalBonus + transferBonus, "discount" to 0.0
        ),
        "delivery" to obj(
            "isPickupPoint" to (delivery.bool("isPickupPoint") ?: false), "courierServiceId" to (delivery.long("courierServiceId") ?: 0),
            "trackingNumber" to if (isShipped && delivery.bool("isPickupPoint") != true) "LV${order.id}TR" else null,
            "locationId" to 1, "amount" to (delivery.dbl("amount") ?: 0.0), "currency" to state.currency,
            "service" to delivery.str("service").orEmpty(), "serviceName" to delivery.str("serviceName"),
            "totalWeight" to lines.sumOf { (it.product.dbl("weight") ?: 0.0) * it.quantity }.toInt(),
            "country" to user.country, "region" to account.area, "city" to user.city, "address" to account.address,
            "postCode" to account.zip, "fullAddress" to listOfNotNull(account.zip, user.city, account.address).joinToString(", "),
            "note" to delivery.str("note").orEmpty()
        ),
        "receivers" to lines.groupBy { it.receiverId }.map { (receiverId, receiverLines) ->
            val member = state.members[receiverId]
            obj(
                "memberId" to receiverId, "fullName" to member?.fullName.orEmpty(), "avatar" to member?.avatar.orEmpty(),
                "totalAmount" to money(receiverLines.sumOf { it.total }),
                "bonus" to obj(
                    "personal" to receiverLines.filter { !it.isTransfer }.sumOf { it.bonus },
                    "transfer" to receiverLines.filter { it.isTransfer }.sumOf { it.bonus }.toInt(),
                    "total" to receiverLines.sumOf { it.bonus }
                ),
                "products" to receiverLines.map {
                    val code = it.product.needLong("code")
                    obj(
                        "memberId" to receiverId, "code" to code, "name" to it.product.str("name"), "option" to it.product.str("form"),
                        "link" to "coral://catalog/product?offer=$code", "quantity" to it.quantity.toString(),
                        "unitAmount" to it.unit, "totalAmount" to money(it.total), "transfer" to it.isTransfer,
                        "totalBonus" to it.bonus, "isPersonal" to (receiverId == user.id), "isTransfer" to it.isTransfer,
                        "isFavorite" to (code in account.favorites), "amountDiscount" to 0.0, "bonusDiscount" to 0.0,
                        "currency" to state.currency, "previewPicture" to picture(it.product)
                    )
                }
            )
        },
        "paymentDate" to if (isPaid) order.createdAt.plusDays(1).format(DAY_MONTH_YEAR) else null,
        "shipmentDate" to if (isShipped) order.createdAt.plusDays(2).format(DAY_MONTH_YEAR) else null,
        "memberId" to user.id, "status" to order.status,
        "statusDetails" to obj(
            "isCanceled" to (order.status == "CANCELLED"), "isPaid" to isPaid, "isShipped" to isShipped,
            "isDelivered" to (order.status == "DELIVERED")
        ),
        "supplierId" to 1, "isRetailOrder" to false, "isOffline" to (order.seed.bool("isOffline") ?: false),
        "isGroup" to (lines.map { it.receiverId }.distinct().size > 1),
        "paymentLink" to if (order.status == "UNPAID") "{base}pages/pay/${order.id}" else ""
    )
}

private fun Account.order(id: Long) = orders.firstOrNull { it.id == id } ?: notFound("Order $id not found")

private fun Account.transferMonth(month: String?): TransferMonth =
    transferMonths.firstOrNull { it.month.toString() == month } ?: notFound("Transfers for month $month are not available")

/** Files a statement to change the user's position from next month. */
private fun Call.changePosition(position: String): Answer {
    val account = account
    val nextMonth = YearMonth.now().plusMonths(1).toString()
    val pending = account.statements.any { it.str("type") == position && it.str("status") == "APPROVED" && (it.str("changePeriod") ?: "") >= nextMonth }
    if (account.position == position || pending) return data(obj("status" to "ALREADY"))
    account.statements.add(
        0, obj("date" to now(), "changePeriod" to nextMonth, "type" to position, "status" to "APPROVED", "isPaid" to false, "message" to null)
    )
    return data(obj("status" to "APPROVED", "month" to nextMonth))
}

fun walletRoutes() = routes {
    get("v1/account/bonus") { data(account.balances.map { (currency, balance) -> obj("currency" to currency, "balance" to money(balance)) }) }
    get("v1/personal-new/wallet/baRep") {
        val account = account
        val months = needQuery("monthReport").toLongOrNull()?.takeIf { it > 0 } ?: badRequest("monthReport must be a positive number")
        val from = LocalDate.now().minusMonths(months).toString()
        data(
            obj(
                "items" to account.operations.filter { it.needStr("date") >= from }.sortedByDescending { it.str("date") },
                "balances" to account.balances.map { (currency, balance) -> obj("currency" to currency, "amount" to money(balance)) }
            )
        )
    }
    get("v1/personal-new/wallet/check-member") {
        val user = user()
        data(recipientJson(recipient(user, needQuery("memberId").toLongOrNull() ?: badRequest("memberId must be a number"))))
    }
    post("v1/personal-new/transfer/bonus") {
        val user = user()
        val account = user.account!!
        val recipient = recipient(user, body.needLong("recipientId"))
        val amount = body.needDbl("amount")
        val currency = body.needStr("currency")
        if (amount <= 0) badRequest("The amount must be positive")
        if (currency != user.currency || recipient.currency != currency) badRequest("The recipient is in another currency zone")
        val balance = account.balances[currency] ?: 0.0
        if (amount > balance) badRequest("Not enough bonuses")
        account.balances[currency] = balance - amount
        account.operations.add(
            0, obj(
                "date" to LocalDate.now().toString(), "type" to "Перевод участнику ${recipient.id}", "currency" to currency,
                "income" to 0.0, "expense" to amount, "comment" to recipient.fullName, "category" to "TRANSFER_TO_ANOTHER_PERSON"
            )
        )
        recipient.account?.let {
            it.balances[currency] = (it.balances[currency] ?: 0.0) + amount
            it.operations.add(
                0, obj(
                    "date" to LocalDate.now().toString(), "type" to "Перевод от участника ${user.id}", "currency" to currency,
                    "income" to amount, "expense" to 0.0, "comment" to user.fullName, "category" to "TRANSFER_FROM_ANOTHER_PERSON"
                )
            )
            it.notify("Получен перевод бонусов", "${user.fullName} перевёл(а) вам ${money(amount)} $currency")
        }
        done()
    }

    get("v1/personal-new/transfer/month") {
        data(obj("item" to account.transferMonths.map {
            obj("month" to it.month, "balanceMonth" to it.available, "reservedBonus" to it.reserved)
        }))
    }
    get("v1/personal-new/transfer/check-person") {
        val user = user()
        user.account!!.transferMonth(needQuery("month"))
        val member = state.members[needQuery("memberId").toLongOrNull() ?: badRequest("memberId must be a number")]
            ?: notFound("Member not found")
        if (member.blocked || member.id == user.id) throw ApiError(406, "A transfer to this member is not possible")
        data(recipientJson(member))
    }
    post("v1/personal-new/transfer/create") {
        val user = user()
        val account = user.account!!
        val month = account.transferMonth(body.long("month")?.toString())
        val members = body.arr("members").objects()
        if (members.isEmpty()) badRequest("No recipients")
        val transfers = members.map {
            val amount = it.needDbl("amount")
            if (amount <= 0) badRequest("The amount must be positive")
            val member = state.members[it.needLong("member")] ?: notFound("Member ${it.long("member")} not found")
            if (member.blocked || member.id == user.id) throw ApiError(406, "A transfer to member ${member.id} is not possible")
            member to amount
        }
        val sum = transfers.sumOf { it.second }
        if (sum > month.available) badRequest("Not enough transfer points for this month")
        month.available -= sum
        month.reserved += sum
        val branch = account.transferBranches.firstOrNull()
        for ((member, amount) in transfers) {
            account.transferOrders.add(
                0, obj(
                    "orderId" to state.nextId(), "date" to LocalDate.now().toString(), "type" to "TRANSFER", "amount" to amount,
                    "branch" to obj("id" to branch?.long("id"), "city" to branch?.str("city")),
                    "client" to obj("id" to member.id, "surname" to member.surname, "name" to member.name)
                )
            )
            member.account?.notify("Перевод баллов", "${user.fullName} передал(а) вам $amount баллов")
        }
        done()
    }
    get("v1/personal-new/transfer/reports/branches") {
        val account = account
        data(obj("branches" to account.transferBranches, "orders" to account.transferOrders))
    }

    get("v1/personal-new/shop/orders") {
        val user = user()
        val from = runCatching { LocalDate.parse(needQuery("fromOperatingDate").take(10)) }.getOrElse { badRequest("Invalid fromOperatingDate") }
        data(user.account!!.orders.filter { !it.createdAt.isBefore(from) }.sortedByDescending { it.createdAt }.map { orderJson(user, it) })
    }
    get("v1/personal-new/shop/orders/{id}") {
        val user = user()
        data(orderDetailsJson(user, user.account!!.order(idParam("id"))))
    }
    delete("v1/account/orders/{orderId}") {
        val account = account
        val order = account.order(idParam("orderId"))
        if (order.status != "UNPAID") conflict("Only an unpaid order can be cancelled")
        order.status = "CANCELLED"
        account.notify("Заказ №${order.id} отменён", "Заказ отменён по вашему запросу.")
        done()
    }

    get("v1/personal-new/tools/statements/history") { data(account.statements.sortedByDescending { it.str("date") }) }
    get("v1/personal-new/tools/statements/distributor-conditions-link") {
        user()
        data(obj("url" to "{base}pages/statements/distributor-conditions"))
    }
    put("v1/personal-new/tools/statements/change-consumer") {
        body.needLong("timeZone")
        changePosition("CONSUMER")
    }
    put("v1/personal-new/tools/statements/change-distributor") {
        listOf("phone", "country", "city", "address", "zip").forEach { if (body.needStr(it).isBlank()) badRequest("Field '$it' is required") }
        if (body.needStr("country") == "KZ" && body.str("iin")?.matches(Regex("\\d{12}")) != true) badRequest("IIN must have 12 digits")
        body.str("iin")?.let { account.iin = it }
        changePosition("DISTRIBUTOR")
    }
}
