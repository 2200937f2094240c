// Part of the stand-in for the app's backend (see BackendServer): the account routes (profile, privacy, avatar, contacts, consultants, secure code, notifications, support, file storage, offices, delivery calculation, web views).
package ru.garrorel.cc3.stubs.backend

import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.random.Random
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

private const val MAX_CODE_ATTEMPTS = 5

private fun Call.profileJson(user: Member, session: Session): JsonObject {
    val account = user.account!!
    val fields = linkedMapOf<String, Any?>(
        "id" to user.id, "avatar" to user.avatar, "surname" to user.surname, "name" to user.name, "patronymic" to user.patronymic,
        "birthday" to account.birthday, "email" to user.email, "phone" to user.phone, "telegram" to user.telegram,
        "whatsApp" to user.whatsApp, "viber" to user.viber, "position" to account.position, "fullRank" to account.rank,
        "communicationLanguage" to account.communicationLanguage, "consultationLanguages" to account.consultationLanguages,
        "address" to obj("country" to user.country, "area" to account.area, "city" to user.city, "address" to account.address, "zip" to account.zip),
        "iin" to account.iin, "currency" to user.currency, "bonuses" to money(account.balances[user.currency] ?: 0.0),
        "transferPoints" to account.transferMonths.sumOf { it.available }, "hasCode" to (account.secureCode != null),
        "accessGranted" to (session.accessGrantedUntil?.isAfter(LocalDateTime.now()) == true)
    )
    // birthday and fullRank go through non-null custom serializers in the app: leave them out rather than send null.
    if (account.birthday == null) fields.remove("birthday")
    if (account.rank == null) fields.remove("fullRank")
    return toJson(fields) as JsonObject
}

/** Label ids of a contact body (AddContactDetailsBody, EditContactBody); each must exist. */
private fun labelIds(account: Account, body: JsonObject): List<Long>? {
    if (body["labels"].isNull) return null
    val ids = body.arr("labels").map { (it as? JsonPrimitive)?.longOrNull ?: badRequest("Invalid label $it") }
    ids.firstOrNull { id -> account.labels.none { it.long("id") == id } }?.let { badRequest("Label $it not found") }
    return ids
}

private val CONTACT_KEYS = listOf("surname", "name", "patronymic", "email", "phone", "birthday", "gender", "telegram", "whatsApp", "viber", "notes")

/** The contact fields after applying the keys present in [body]; name and phone must stay filled. */
private fun applyContact(account: Account, fields: JsonObject, body: JsonObject): JsonObject {
    var result = fields
    for (key in CONTACT_KEYS) body.str(key)?.let { result = result.with(key to it) }
    body.bool("isActive")?.let { result = result.with("isActive" to it) }
    labelIds(account, body)?.let { result = result.with("labels" to it) }
    if (result.str("name").isNullOrBlank()) badRequest("Name is required")
    if (digits(result.str("phone").orEmpty()).length < 5) badRequest("Phone is required")
    return result
}

private fun contactJson(contact: Contact) = contact.fields.with(
    "id" to contact.id, "isActive" to (contact.fields.bool("isActive") ?: true), "labels" to contact.fields.arr("labels")
)

private fun contactDetailsJson(account: Account, contact: Contact): JsonObject {
    val ids = contact.fields.arr("labels").map { it.jsonPrimitive.longOrNull }
    return contactJson(contact).with("labels" to account.labels.filter { it.long("id") in ids })
}

private fun Account.contact(id: Long) = contacts.firstOrNull { it.id == id } ?: notFound("Contact $id not found")

private fun receiverJson(member: Member) =
    obj("memberId" to member.id, "surname" to member.surname, "name" to member.name, "avatar" to member.avatar.orEmpty())

/** A file-storage entry (DirectoryResponse). */
private fun directoryJson(node: StorageNode): JsonObject = obj(
    "id" to node.id, "name" to node.name, "date" to node.date, "isFile" to node.isFile,
    "link" to if (node.isFile) "{base}files/${node.id}/${java.net.URLEncoder.encode(node.name, "UTF-8").replace("+", "%20")}" else "",
    "size" to if (node.isFile) fileBytes(node).size else 0,
    "quantityFile" to if (node.isFile) 0 else countFiles(node)
)

private fun countFiles(node: StorageNode): Int = node.children.sumOf { if (it.isFile) 1 else countFiles(it) }

fun Account.notify(title: String, message: String) {
    notifications.add(0, obj("title" to title, "message" to message, "createdAt" to now(), "isRead" to false))
}

fun accountRoutes() = routes {
    get("v1/profile") { data(profileJson(user(), session())) }
    get("v1/account") { data(account.privacy) }
    put("v1/account") {
        val user = user()
        val account = user.account!!
        if (body.containsKey("hideEmail")) {
            account.privacy = obj(*listOf("hideEmail", "hidePhone", "hideMessengers", "hidePurchases", "denyRegistrationByPhone")
                .map { it to body.needBool(it) }.toTypedArray())
            return@put done()
        }
        val email = body.needStr("email").trim()
        if (email.isNotEmpty() && !isEmail(email)) badRequest("Invalid e-mail")
        if (email.isNotEmpty() && state.members.values.any { it.id != user.id && it.email.equals(email, ignoreCase = true) }) conflict("E-mail is already used")
        val phone = body.needStr("mobile")
        if (phone.isNotEmpty() && digits(phone).length < 7) badRequest("Invalid phone number")
        user.email = email
        if (phone.isNotEmpty()) user.phone = phone
        user.telegram = body.str("telegram").orEmpty()
        user.whatsApp = body.str("whatsApp").orEmpty()
        user.viber = body.str("viber").orEmpty()
        account.communicationLanguage = body.str("communicationLanguage")
        account.consultationLanguages = body.strings("consultationLanguages")
        body.str("address")?.takeIf { it.isNotBlank() }?.let { account.address = it }
        done()
    }
    post("v1/account/avatar/upload") {
        val user = user()
        val file = parts.firstOrNull { it.fileName != null } ?: parts.firstOrNull() ?: badRequest("No file")
        if (file.bytes.isEmpty()) badRequest("The file is empty")
        val account = user.account!!
        account.avatarBytes = file.bytes
        account.avatarVersion++
        user.avatar = "{base}static/avatar/${user.id}/${account.avatarVersion}"
        done()
    }
    delete("v1/account/avatar/clear") {
        val user = user()
        user.account!!.avatarBytes = null
        user.avatar = null
        done()
    }
    get("v1/personal-new/tools/unsubscribe-list") { data(obj("email" to account.subscriptions)) }
    put("v1/personal-new/tools/subscribe/update") {
        val account = account
        if (account.unsubscribedFromAll) throw ApiError(422, "Unsubscribed from all mailings")
        val email = body.needObj("email")
        account.subscriptions = obj(*listOf("special", "event", "status", "notice").map { it to email.needBool(it) }.toTypedArray())
        done()
    }

    // Secure code (the PIN-like code that guards the account).
    post("v1/account/secure-code") {
        val account = account
        val code = body.needStr("code")
        if (!Regex("\\d{4}").matches(code)) badRequest("The code must have 4 digits")
        account.secureCode = code
        account.failedCodeAttempts = 0
        session().accessGrantedUntil = LocalDate.now().plusDays(1).atStartOfDay()
        done()
    }
    post("v1/account/secure-code/check") {
        val account = account
        val expected = account.secureCode ?: notFound("No code is set")
        if (account.failedCodeAttempts >= MAX_CODE_ATTEMPTS) throw ApiError(429, "Too many attempts, reset the code")
        if (body.needStr("code") != expected) {
            account.failedCodeAttempts++
            if (account.failedCodeAttempts >= MAX_CODE_ATTEMPTS) throw ApiError(429, "Too many attempts, reset the code")
            badRequest("Wrong code")
        }
        account.failedCodeAttempts = 0
        session().accessGrantedUntil = LocalDateTime.now().plusMinutes((body.long("time") ?: 0).coerceAtLeast(1))
        done()
    }
    post("v1/account/secure-code/send-code") {
        val account = account
        val code = Random.nextInt(10_000, 100_000).toString()
        account.recoveryCode = code
        account.notify("Сброс кода доступа", "Код подтверждения: $code")
        done()
    }
    post("v1/account/secure-code/verify-code") {
        val account = account
        val expected = account.recoveryCode ?: badRequest("No code was sent")
        if (body.needStr("code") != expected) badRequest("Wrong code")
        account.recoveryCode = null
        account.secureCode = null
        account.failedCodeAttempts = 0
        done()
    }

    // Contacts (the member's own address book), labels and notes.
    get("v1/account/contacts") { data(obj("contacts" to account.contacts.map { contactJson(it) })) }
    post("v1/account/contacts") {
        val account = account
        val contact = Contact(state.nextId(), applyContact(account, obj("isActive" to true, "labels" to emptyList<Long>()), body), mutableListOf())
        account.contacts += contact
        data(contactDetailsJson(account, contact))
    }
    get("v1/account/contacts/labels") { data(account.labels) }
    post("v1/account/contacts/labels") {
        val account = account
        val label = body.needStr("label").trim()
        if (label.isEmpty()) badRequest("The label is empty")
        if (account.labels.any { it.str("label").equals(label, ignoreCase = true) }) conflict("The label already exists")
        val created = obj("id" to state.nextId(), "label" to label)
        account.labels += created
        data(created)
    }
    get("v1/account/contacts/{id}") { account.let { data(contactDetailsJson(it, it.contact(idParam("id")))) } }
    patch("v1/account/contacts/{id}") {
        val account = account
        val contact = account.contact(idParam("id"))
        contact.fields = applyContact(account, contact.fields, body)
        done()
    }
    get("v1/account/contacts/{contactId}/interactions") { data(account.contact(idParam("contactId")).interactions) }
    post("v1/account/contacts/{contactId}/interactions") {
        val contact = account.contact(idParam("contactId"))
        val text = body.needStr("interaction").trim()
        if (text.isEmpty()) badRequest("The note is empty")
        val note = obj("id" to state.nextId(), "interaction" to text, "createdAt" to now())
        contact.interactions.add(note)
        data(note)
    }

    // Group receivers: members the user orders for.
    get("v1/personal-new/shop/recipients/list") { data(account.groupReceivers.mapNotNull { state.members[it] }.map(::receiverJson)) }
    post("v1/personal-new/shop/recipients/add") {
        val user = user()
        val account = user.account!!
        val member = state.members[body.needLong("memberId")] ?: notFound("Member not found")
        val surname = body.str("surname").orEmpty().trim()
        if (surname.isNotEmpty() && !member.surname.equals(surname, ignoreCase = true)) notFound("Member not found")
        if (member.blocked) throw ApiError(423, "The member is blocked")
        if (member.id == user.id) badRequest("You can't add yourself")
        if (member.id in account.groupReceivers) conflict("The member is already in the list")
        account.groupReceivers += member.id
        done()
    }
    delete("v1/personal-new/shop/recipients/delete") {
        val account = account
        val memberId = needQuery("memberId").toLongOrNull() ?: badRequest("memberId must be a number")
        if (!account.groupReceivers.remove(memberId)) notFound("Member $memberId is not in the list")
        account.cart.removeAll { it.memberId == memberId }
        done()
    }
    get("v1/personal-new/shop/recipients/{memberId}") {
        user()
        val member = state.members[idParam("memberId")] ?: notFound("Member not found")
        if (member.blocked) throw ApiError(423, "The member is blocked")
        data(receiverJson(member))
    }

    get("v1/account/owners") {
        val account = account
        val ids = listOfNotNull(account.consultantId, account.recommenderId).distinct()
        data(ids.mapNotNull { state.members[it] }.map { member ->
            val privacy = member.account?.privacy
            val hideMessengers = privacy?.bool("hideMessengers") == true
            obj(
                "id" to member.id, "surname" to member.surname, "name" to member.name, "avatar" to member.avatar.orEmpty(),
                "phone" to member.phone.takeIf { privacy?.bool("hidePhone") != true },
                "email" to member.email.takeIf { privacy?.bool("hideEmail") != true },
                "telegram" to member.telegram.takeIf { !hideMessengers }, "whatsApp" to member.whatsApp.takeIf { !hideMessengers },
                "viber" to member.viber.takeIf { !hideMessengers },
                "isRecommender" to (member.id == account.recommenderId), "isConsultant" to (member.id == account.consultantId)
            )
        })
    }

    get("v1/notify/all") { data(account.notifications.sortedByDescending { it.str("createdAt") }) }
    get("v1/notify/unread") { data(account.notifications.filter { it.bool("isRead") == false }.sortedByDescending { it.str("createdAt") }) }
    post("v1/notify/update/read") {
        val notifications = account.notifications
        notifications.replaceAll { it.with("isRead" to true) }
        done()
    }

    get("v1/support/contacts") {
        val session = session()
        val country = viewer()?.country ?: state.delivery(session.deliveryId)?.str("countryId")
        data(country?.let { state.supportContacts.objOrNull(it) } ?: state.supportContacts.needObj("default"))
    }
    post("v1/support/requests") {
        val account = account
        val title = parts.firstOrNull { it.name == "title" }?.text?.trim().orEmpty()
        val text = parts.firstOrNull { it.name == "body" }?.text?.trim().orEmpty()
        if (title.isEmpty()) badRequest("The title is empty")
        if (text.isEmpty()) badRequest("The message is empty")
        val id = state.nextId()
        val files = parts.filter { it.fileName != null }.map { obj("name" to it.fileName, "size" to it.bytes.size) }
        account.tickets += obj("id" to id, "title" to title, "body" to text, "files" to files, "createdAt" to now())
        account.notify("Обращение №$id принято", "Мы ответим на «$title» в ближайшее время.")
        done()
    }

    // The payment page of an order (the app's PATH_ORDER_PAYMENT, "pay_order/%d").
    get("v1/web_views/pay_order/{orderId}") {
        val session = session()
        val id = idParam("orderId")
        account.orders.firstOrNull { it.id == id } ?: notFound("Order $id not found")
        data(obj("url" to "{base}pages/pay/$id", "access_token" to session.token))
    }
    get("v1/web_views/{path*}") {
        val session = session()
        val path = param("path")
        state.webViews.objOrNull(path) ?: notFound("No page '$path'")
        data(obj("url" to "{base}pages/$path", "access_token" to session.token))
    }
    get("v1/offices") {
        session()
        data(state.offices)
    }
    get("v1/delivery/calc") {
        session()
        val city = state.cities.firstOrNull { it.str("id") == needQuery("placeId") } ?: notFound("Unknown place")
        val cart = viewer()?.account?.cart.orEmpty()
        val total = cart.sumOf { state.product(it.productId).needDbl("clubAmount") * it.quantity }
        val weightKg = cart.sumOf { (state.product(it.productId).dbl("weight") ?: 0.0) * it.quantity } / 1000
        data(state.deliveryProviders.arr(city.needStr("country")).objects().map {
            val free = it.needDbl("freeDelivery")
            obj(
                "id" to it.long("id"), "name" to it.str("name"), "type" to it.str("type"), "freeDelivery" to free,
                "transit" to obj("start" to it.long("start"), "end" to it.long("end")),
                "price" to if (cart.isNotEmpty() && total >= free) 0.0 else money(it.needDbl("price") + it.needDbl("perKg") * weightKg),
                "currency" to it.str("currency")
            )
        })
    }

    get("v1/storage/list/{url}") {
        user()
        val node = param("url").toLongOrNull()?.let { state.storage[it] } ?: notFound("Folder not found")
        if (node.isFile) badRequest("${node.name} is a file")
        data(obj("data" to node.children.map(::directoryJson)))
    }
    get("v1/storage/find/{value}") {
        user()
        val value = param("value").trim()
        val byId = value.toLongOrNull()?.let { state.storage[it] }?.takeIf { it.parentId != null }
        data((listOfNotNull(byId) + state.storage.values.filter { it.parentId != null && it.name.contains(value, ignoreCase = true) })
            .distinct().map(::directoryJson))
    }
}
