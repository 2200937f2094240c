// Part of the stand-in for the app's backend (see BackendServer): the server state and the loading of its seed data.
package ru.garrorel.cc3.stubs.backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** An open session: the token handed out by POST v1/auth/session and what it is bound to. */
class Session(
    val token: String,
    var deliveryId: String,
    var language: String,
    val uuid: String,
    var notificationToken: String,
) {
    var memberId: Long? = null
    var closed = false
    var accessGrantedUntil: LocalDateTime? = null
    val recentProducts = ArrayDeque<Long>()
}

/** Anyone with a member number; [account] is set for members registered in the app. */
class Member(
    val id: Long,
    var surname: String,
    var name: String,
    var patronymic: String?,
    var phone: String,
    var email: String,
    var country: String,
    var city: String,
    val currency: String,
    val refCode: String,
    var telegram: String,
    var whatsApp: String,
    var viber: String,
    val languages: List<String>,
    val isConsultant: Boolean,
    val blocked: Boolean,
    var account: Account?,
) {
    var avatar: String? = "{base}static/img/avatar-$id.png"
    val fullName get() = listOfNotNull(surname, name, patronymic?.takeIf { it.isNotBlank() }).joinToString(" ")
}

class CartLine(val memberId: Long, val productId: Long, var quantity: Int, var isTransfer: Boolean = false)

class TransferMonth(val month: Int, var available: Double, var reserved: Double)

class Order(val id: Long, val createdAt: LocalDate, var status: String, val seed: JsonObject)

class Contact(val id: Long, var fields: JsonObject, val interactions: MutableList<JsonObject>)

/** A cart shared through its link: the owner and a snapshot of the owner's own lines. */
class Share(val ownerId: Long, val products: Map<Long, Int>)

/** Recommendations taken from a shared cart link, still to be added or dismissed. */
class Recommendation(val recommenderId: Long, val products: LinkedHashMap<Long, Int>)

class StorageNode(val id: Long, val parentId: Long?, val name: String, val date: String, val text: String?) {
    val isFile get() = text != null
    val children = mutableListOf<StorageNode>()
}

class Account(seed: JsonObject, state: BackendState) {
    var password: String = seed.needStr("password")
    var birthday: String? = seed.str("birthday")
    var gender: String = seed.str("gender") ?: "O"
    var position: String = seed.str("position") ?: "CANDIDATE"
    var rank: String? = seed.str("rank")
    var communicationLanguage: String? = seed.str("communicationLanguage")
    var consultationLanguages: List<String> = seed.strings("consultationLanguages")
    var area: String? = seed.str("area")
    var address: String? = seed.str("address")
    var zip: String? = seed.str("zip")
    var iin: String? = seed.str("iin")
    var privacy: JsonObject = seed.objOrNull("privacy") ?: obj(
        "hideEmail" to false, "hidePhone" to false, "hideMessengers" to false,
        "hidePurchases" to false, "denyRegistrationByPhone" to false
    )
    var subscriptions: JsonObject = seed.objOrNull("subscriptions")
        ?: obj("special" to true, "event" to true, "status" to true, "notice" to true)
    var unsubscribedFromAll = seed.bool("unsubscribedFromAll") ?: false
    var secureCode: String? = seed.str("secureCode")
    var failedCodeAttempts = 0
    var recoveryCode: String? = null
    val consultantId: Long? = seed.long("consultant")
    val recommenderId: Long? = seed.long("recommender")
    val balances: MutableMap<String, Double> =
        seed.objOrNull("balances")?.let { b -> b.keys.associateWithTo(LinkedHashMap()) { b.dbl(it) ?: 0.0 } } ?: LinkedHashMap()
    val volumeIndicators: JsonArray = seed.arr("volumeIndicators")
    val operations: MutableList<JsonObject> = seed.arr("operations").objects().mapTo(mutableListOf()) {
        obj(
            "date" to daysAgo(it.long("daysAgo") ?: 0).toString(), "type" to it.str("type"), "currency" to it.str("currency"),
            "income" to (it.dbl("income") ?: 0.0), "expense" to (it.dbl("expense") ?: 0.0),
            "comment" to it.str("comment").orEmpty(), "category" to (it.str("category") ?: "UNKNOWN")
        )
    }
    val transferMonths: MutableList<TransferMonth> = seed.arr("transferMonths").objects().mapTo(mutableListOf()) {
        TransferMonth(monthNumber(it.long("monthOffset") ?: 0), it.dbl("available") ?: 0.0, it.dbl("reserved") ?: 0.0)
    }
    val transferBranches: MutableList<JsonObject> = seed.arr("transferBranches").objects().toMutableList()
    val transferOrders: MutableList<JsonObject> = seed.arr("transferOrders").objects().mapTo(mutableListOf()) {
        val branch = transferBranches.firstOrNull { b -> b.long("id") == it.long("branch") }
        val client = it.long("client")?.let { id -> state.members[id] }
        obj(
            "orderId" to it.long("orderId"), "date" to daysAgo(it.long("daysAgo") ?: 0).toString(), "type" to it.str("type"),
            "amount" to it.dbl("amount"), "branch" to obj("id" to branch?.long("id"), "city" to branch?.str("city")),
            "client" to obj("id" to client?.id, "surname" to client?.surname, "name" to client?.name)
        )
    }
    val orders: MutableList<Order> = seed.arr("orders").objects().mapTo(mutableListOf()) {
        Order(it.needLong("id"), daysAgo(it.long("daysAgo") ?: 0), it.needStr("status"), it)
    }
    val statements: MutableList<JsonObject> = seed.arr("statements").objects().mapTo(mutableListOf()) {
        obj(
            "date" to dateTimeAgo(hours = (it.long("daysAgo") ?: 0) * 24),
            "changePeriod" to it.long("monthOffset")?.let { offset -> YearMonth.now().plusMonths(offset).toString() },
            "type" to it.str("type"), "status" to it.str("status"), "isPaid" to (it.bool("isPaid") ?: false),
            "message" to it.str("message")
        )
    }
    val notifications: MutableList<JsonObject> = seed.arr("notifications").objects().mapTo(mutableListOf()) {
        obj(
            "title" to it.str("title"), "message" to it.str("message"),
            "createdAt" to dateTimeAgo(hours = it.long("hoursAgo") ?: 0), "isRead" to (it.bool("isRead") ?: false)
        )
    }
    val groupReceivers: MutableList<Long> = seed.arr("groupReceivers").mapTo(mutableListOf()) { it.toString().toLong() }
    val favorites: LinkedHashSet<Long> = seed.arr("favorites").mapTo(LinkedHashSet()) { it.toString().toLong() }
    val cart: MutableList<CartLine> = seed.arr("cart").objects().mapTo(mutableListOf()) {
        CartLine(it.needLong("memberId"), it.needLong("productId"), it.long("quantity")?.toInt() ?: 1, it.bool("isTransfer") ?: false)
    }
    var recommendation: Recommendation? = null
    val labels: MutableList<JsonObject> = seed.arr("labels").objects().toMutableList()
    val contacts: MutableList<Contact> = seed.arr("contacts").objects().mapTo(mutableListOf()) { contact ->
        Contact(
            contact.needLong("id"),
            JsonObject(contact - "interactions" - "id"),
            contact.arr("interactions").objects().mapTo(mutableListOf()) {
                obj("id" to it.long("id"), "interaction" to it.str("interaction"), "createdAt" to dateTimeAgo(hours = it.long("hoursAgo") ?: 0))
            }
        )
    }
    val tickets = mutableListOf<JsonObject>()
    var avatarBytes: ByteArray? = null
    var avatarVersion = 0
}

/** Everything the server knows; [BackendServer.reset] builds a fresh one from the seed files. */
class BackendState {
    private val catalog = load("catalog.json").jsonObject
    private val regions = load("regions.json").jsonObject
    private val users = load("users.json").jsonObject

    val currency: String = catalog.needStr("currency")
    val tags: JsonObject = catalog.needObj("tags")
    val discountBadge: JsonObject = catalog.needObj("discountBadge")
    val sections: List<JsonObject> = catalog.arr("sections").objects()
    val products: Map<Long, JsonObject> = catalog.arr("products").objects().associateByTo(LinkedHashMap()) { it.needLong("code") }
    val deliveries: List<JsonObject> = regions.arr("deliveries").objects()
    val cities: List<JsonObject> = regions.arr("cities").objects()
    val deliveryProviders: JsonObject = regions.needObj("deliveryProviders")
    val supportContacts: JsonObject = regions.needObj("supportContacts")
    val offices: List<JsonObject> = load("offices.json").jsonArray.objects()
    val webViews: JsonObject = load("web_views.json").jsonObject
    val home: List<JsonObject> = load("home.json").jsonArray.objects()
    val orderDeliveries: JsonObject = users.needObj("orderDeliveries")
    val storage: Map<Long, StorageNode> = LinkedHashMap<Long, StorageNode>().also { readStorage(load("storage.json").jsonObject, null, it) }

    val members = LinkedHashMap<Long, Member>()
    val sessions = HashMap<String, Session>()
    val shares = HashMap<String, Share>()
    val passwordRecoveries = mutableListOf<Long>()
    private val ids = AtomicLong(100_000)

    init {
        val seeds = users.arr("members").objects()
        for (seed in seeds) {
            val member = Member(
                seed.needLong("id"), seed.needStr("surname"), seed.needStr("name"), seed.str("patronymic"),
                seed.needStr("phone"), seed.str("email").orEmpty(), seed.needStr("country"), seed.needStr("city"),
                seed.needStr("currency"), seed.needStr("refCode"), seed.str("telegram").orEmpty(),
                seed.str("whatsApp").orEmpty(), seed.str("viber").orEmpty(), seed.strings("languages"),
                seed.bool("isConsultant") ?: false, seed.bool("blocked") ?: false, null
            )
            members[member.id] = member
        }
        // Accounts refer to other members (transfer report clients), so they come second.
        for (seed in seeds) seed.objOrNull("account")?.let { members.getValue(seed.needLong("id")).account = Account(it, this) }
    }

    fun nextId(): Long = ids.incrementAndGet()

    fun product(code: Long): JsonObject = products[code] ?: notFound("Product $code not found")

    fun delivery(id: String): JsonObject? = deliveries.firstOrNull { it.str("id") == id }

    /** The non-global delivery of a country, for its languages and currency. */
    fun countryDelivery(countryId: String): JsonObject? =
        deliveries.firstOrNull { it.str("countryId") == countryId && it.bool("isGlobal") != true }

    fun memberByLogin(login: String): Member? {
        val value = login.trim()
        val digits = value.filter { it.isDigit() }
        return members.values.firstOrNull {
            it.email.equals(value, ignoreCase = true) || it.id.toString() == value ||
                (digits.length >= 6 && it.phone.filter { c -> c.isDigit() } == digits)
        }
    }

    private fun readStorage(node: JsonObject, parentId: Long?, into: MutableMap<Long, StorageNode>): StorageNode {
        val item = StorageNode(node.needLong("id"), parentId, node.str("name").orEmpty(), node.needStr("date"), node.str("text"))
        into[item.id] = item
        node.arr("children").objects().forEach { item.children += readStorage(it, item.id, into) }
        return item
    }

    private fun load(name: String) = javaClass.classLoader.getResourceAsStream("backend/$name")
        ?.use { json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)) }
        ?: error("Seed file backend/$name is not on the class path")
}

fun daysAgo(days: Long): LocalDate = LocalDate.now().minusDays(days)

fun dateTimeAgo(hours: Long): String =
    LocalDateTime.now().minusHours(hours).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

fun now(): String = dateTimeAgo(0)

/** A month as the transfer API counts it: yyyyMM, e.g. 202503. */
fun monthNumber(offset: Long): Int = YearMonth.now().plusMonths(offset).let { it.year * 100 + it.monthValue }
