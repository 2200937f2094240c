// Part of the stand-in for the app's backend (see BackendServer): the session, login, registration and region routes.
package ru.garrorel.cc3.stubs.backend

import java.time.LocalDate
import java.util.UUID
import kotlinx.serialization.json.JsonObject

private val EMAIL = Regex("""^[^@\s]+@[^@\s]+\.[^@\s]+$""")

fun isEmail(value: String) = EMAIL.matches(value.trim())

fun digits(value: String) = value.filter { it.isDigit() }

/** SessionResponse: the delivery, the language and the signed-in member (null for a guest). */
fun Call.sessionJson(session: Session): JsonObject {
    val member = session.memberId?.let { state.members[it] }
    return obj(
        "deliveryId" to session.deliveryId, "language" to session.language,
        "member" to member?.let {
            obj("id" to it.id, "avatar" to it.avatar, "name" to it.name, "surname" to it.surname, "patronymic" to it.patronymic)
        }
    )
}

/** One entry of CountriesResponse (a DeliveryResponse). */
fun deliveryJson(delivery: JsonObject) = obj(
    "id" to delivery.str("id"), "name" to delivery.str("name"), "countryId" to delivery.str("countryId"),
    "languagesIds" to delivery.arr("languages")
)

private fun Call.knownDelivery(id: String): String {
    state.delivery(id) ?: badRequest("Unknown deliveryId '$id'")
    return id
}

fun authRoutes() = routes {
    post("v1/auth/session") {
        if (body.str("applicationToken").isNullOrEmpty()) throw ApiError(401, "Application token is required")
        val deliveryId = knownDelivery(body.needStr("deliveryId"))
        val device = body.objOrNull("device")
        val token = backend.newSession(
            deliveryId, body.needStr("language"), device?.str("uuid").orEmpty(), device?.str("notificationToken").orEmpty()
        )
        data(obj("access_token" to token))
    }
    get("v1/auth/session") { data(sessionJson(session())) }
    patch("v1/auth/session") {
        val session = session()
        val notificationToken = body.str("notificationToken")
        if (notificationToken != null) {
            session.notificationToken = notificationToken
        } else {
            session.deliveryId = knownDelivery(body.needStr("deliveryId"))
            session.language = body.needStr("language")
        }
        done()
    }
    delete("v1/auth/session") {
        session().closed = true
        done()
    }
    post("v1/auth/login") {
        val session = session()
        val member = state.memberByLogin(body.needStr("login")) ?: notFound("No member with this login")
        if (member.blocked) throw ApiError(423, "The member is blocked")
        val account = member.account ?: throw ApiError(406, "Registration is not complete")
        if (account.password != body.needStr("password")) throw ApiError(401, "Wrong login or password")
        if (session.memberId == member.id) conflict("Already signed in")
        session.memberId = member.id
        session.accessGrantedUntil = null
        data(sessionJson(session))
    }
    get("v1/email/check") {
        val email = needQuery("email")
        if (!isEmail(email)) throw ApiError(422, "Invalid e-mail")
        if (state.members.values.any { it.email.equals(email.trim(), ignoreCase = true) }) conflict("E-mail is already registered")
        data(emptyList<Any>())
    }
    post("v1/account/register") {
        if (token != null) session()
        val personal = body.needObj("personalData")
        val location = body.needObj("location")
        val consultant = body.objOrNull("consultant")
        val email = personal.needStr("email").trim()
        val phone = personal.needStr("phone")
        // A member registering a customer (the existing-user form) sends no password: one is made and mailed with the login.
        val password = body.needStr("password").ifEmpty { if (token != null && viewer() != null) UUID.randomUUID().toString().take(12) else "" }
        if (personal.needStr("surname").isBlank() || personal.needStr("name").isBlank()) badRequest("Name and surname are required")
        if (!isEmail(email)) badRequest("Invalid e-mail")
        if (digits(phone).length < 7) badRequest("Invalid phone number")
        if (password.length < 6) badRequest("The password must have at least 6 characters")
        val birthday = personal.str("birthday")?.takeIf { it.isNotBlank() }
            ?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrElse { badRequest("Invalid birthday") } }
        val country = location.needStr("country")
        val delivery = state.countryDelivery(country) ?: badRequest("Unknown country '$country'")
        if (state.members.values.any { it.email.equals(email, ignoreCase = true) || digits(it.phone) == digits(phone) }) {
            conflict("A member with this e-mail or phone already exists")
        }
        val consultantId = consultant?.long("id")?.takeIf { it > 0 }
        if (consultantId != null && state.members[consultantId]?.takeIf { !it.blocked } == null) notFound("Consultant $consultantId not found")
        val id = state.members.keys.max() + 1
        val member = Member(
            id, personal.needStr("surname").trim(), personal.needStr("name").trim(), personal.str("patronymic"), phone, email,
            country, location.str("city").orEmpty(), delivery.needStr("currency"),
            "${personal.needStr("surname").first()}${personal.needStr("name").first()}$id", "", "", "",
            delivery.strings("consultationLanguages").take(1), false, false, null
        )
        member.account = Account(
            obj(
                "password" to password, "birthday" to birthday?.toString(), "gender" to personal.str("gender"),
                "position" to "CANDIDATE", "communicationLanguage" to delivery.strings("communicationLanguages").firstOrNull(),
                "consultationLanguages" to member.languages, "area" to location.str("area"), "address" to location.str("address"),
                "zip" to location.str("zip"), "consultant" to consultantId, "balances" to mapOf(member.currency to 0.0),
                "notifications" to listOf(obj("hoursAgo" to 0, "title" to "Добро пожаловать!", "message" to "Ваш номер участника: $id", "isRead" to false))
            ),
            state
        )
        state.members[id] = member
        data(obj("memberId" to id))
    }
    post("v1/account/recovery_password") {
        session()
        // The app's recovery form asks only for the e-mail (and birthday) and sends memberId 0: find the member by e-mail then.
        val email = body.needStr("email").trim()
        val member = body.needLong("memberId").takeIf { it != 0L }?.let { state.members[it] }
            ?: state.members.values.firstOrNull { body.needLong("memberId") == 0L && it.email.equals(email, ignoreCase = true) }
            ?: notFound("Member not found")
        if (member.blocked) throw ApiError(423, "The member is blocked")
        if (member.account == null) throw ApiError(406, "Registration is not complete")
        if (!member.email.equals(email, ignoreCase = true)) notFound("Member not found")
        state.passwordRecoveries += member.id
        done()
    }
    get("v1/registration/consultant") {
        session()
        val memberId = query("memberId")?.takeIf { it.isNotBlank() }?.toLongOrNull()
        val phone = query("phone").orEmpty()
        val country = query("country").orEmpty()
        val city = query("city").orEmpty()
        val cityName = state.cities.firstOrNull { it.str("id") == query("placeId") || it.str("id") == city }?.str("mainText") ?: city
        val languages = queryAll("languages[]")
        fun answer(member: Member, autoFit: Boolean) = data(
            obj("id" to member.id, "name" to member.fullName, "avatar" to member.avatar.orEmpty(), "refCode" to member.refCode, "autoFit" to autoFit)
        )
        when {
            memberId != null -> {
                val member = state.members[memberId]?.takeIf { !it.blocked } ?: notFound("Consultant not found")
                if (phone.isNotBlank() && digits(member.phone) != digits(phone)) notFound("Consultant not found")
                answer(member, false)
            }
            digits(phone).length >= 7 -> {
                val member = state.members.values.firstOrNull { digits(it.phone) == digits(phone) && !it.blocked }
                    ?.takeIf { it.account?.privacy?.bool("denyRegistrationByPhone") != true }
                    ?: notFound("Consultant not found")
                answer(member, false)
            }
            else -> {
                val candidates = state.members.values.filter { it.isConsultant && !it.blocked && (country.isEmpty() || it.country == country) }
                val best = candidates.sortedByDescending {
                    (if (it.city.equals(cityName, ignoreCase = true)) 2 else 0) + (if (it.languages.any { l -> l in languages }) 1 else 0)
                }.firstOrNull() ?: notFound("No consultant available in this region")
                answer(best, true)
            }
        }
    }
    get("v1/dictionary/address") {
        session()
        val query = query("q").orEmpty().trim()
        val country = query("countryId")?.takeIf { it.isNotBlank() }
        data(
            state.cities.filter {
                (country == null || it.str("country") == country) &&
                    (query.isEmpty() || it.needStr("mainText").contains(query, ignoreCase = true))
            }.map { obj("id" to it.str("id"), "mainText" to it.str("mainText"), "secondaryText" to it.str("secondaryText")) }
        )
    }
    get("v1/country/languages") {
        // The requested delivery's region comes first among the regional deliveries.
        val region = query("deliveryId")?.let { state.delivery(it) }?.str("region")
        data(
            obj(
                "globalDelivery" to state.deliveries.filter { it.bool("isGlobal") == true }.map(::deliveryJson),
                "regionalDelivery" to state.deliveries.filter { it.bool("isGlobal") != true }
                    .sortedBy { if (it.str("region") == region) 0 else 1 }.map(::deliveryJson)
            )
        )
    }
    get("v1/account/communication-languages") {
        session()
        val country = state.countryDelivery(needQuery("country")) ?: notFound("Unknown country")
        data(obj("communicationLanguages" to country.arr("communicationLanguages")))
    }
    get("v1/account/consultation-languages") {
        session()
        val country = state.countryDelivery(needQuery("country")) ?: notFound("Unknown country")
        data(obj("consultationLanguages" to country.arr("consultationLanguages")))
    }
}
