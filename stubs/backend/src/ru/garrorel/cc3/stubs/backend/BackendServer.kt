package ru.garrorel.cc3.stubs.backend

import java.net.InetAddress
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * A stand-in for the app's backend: serves the v1 API of the app's Retrofit interfaces
 * (the `ApiService` interfaces and `OldMethods` in the app's `data.network` package) on localhost, from its own state seeded by the JSON
 * files under `backend/` on the class path (catalog, regions, offices, users, file storage, web views,
 * home blocks). Sessions, sign-in, registration, cart, favourites, contacts, bonus transfers and the rest
 * change that state; [reset] restores the seed.
 *
 * Errors answer with a status and `{"code": status, "message": text}`: 401 for a missing, unknown or
 * closed session, 403 for a guest session on a member-only call, 404 for a missing id, 400 for an invalid
 * body, 409 for duplicates, plus the codes the app's screens branch on (406, 422, 423, 429).
 *
 * Besides the API it serves what the answers link to: generated images (`static/img/...`), uploaded
 * avatars, file-storage downloads (`files/...`) and the web-view pages (`pages/...`).
 */
class BackendServer {
    private val server = MockWebServer()
    private val lock = Any()
    private val routes: List<Route> = authRoutes() + catalogRoutes() + cartRoutes() + accountRoutes() + walletRoutes() + staticRoutes()
    private val log = mutableListOf<String>()

    @Volatile
    var state = BackendState()
        private set

    /** The base URL of the API, ending in `/`, valid after [start]. */
    lateinit var baseUrl: String
        private set

    /** Starts the server on a free localhost port and returns the base URL (ending in `/`). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getByName("localhost"), 0)
        baseUrl = server.url("/api/").toString()
        return baseUrl
    }

    /** Starts the server and points the app at it through the `cc3.base_url` system property. */
    fun startForApp(): String = start().also { System.setProperty(BASE_URL_PROPERTY, it) }

    fun shutdown() = server.shutdown()

    /** Drops all sessions and changes and reloads the seed data. */
    fun reset() = synchronized(lock) {
        state = BackendState()
        log.clear()
    }

    /** Requests answered so far, as "METHOD path status", oldest first. */
    val requests: List<String> get() = synchronized(lock) { log.toList() }

    /** Opens a session directly, optionally signed in as [memberId]; returns its token. */
    fun openSession(deliveryId: String = SEEDED_DELIVERY_ID, language: String = SEEDED_LANGUAGE, memberId: Long? = null): String =
        synchronized(lock) { newSession(deliveryId, language, "test-device", "").also { state.sessions.getValue(it).memberId = memberId } }

    fun sessionMemberId(token: String): Long? = synchronized(lock) { state.sessions[token]?.takeIf { !it.closed }?.memberId }

    /** The cart of [memberId] (its own lines and its group receivers' lines): member id -> product id -> quantity. */
    fun cart(memberId: Long = SEEDED_MEMBER_ID): Map<Long, Map<Long, Int>> = synchronized(lock) {
        account(memberId).cart.groupBy { it.memberId }.mapValues { (_, lines) -> lines.associate { it.productId to it.quantity } }
    }

    fun favorites(memberId: Long = SEEDED_MEMBER_ID): Set<Long> = synchronized(lock) { account(memberId).favorites.toSet() }

    fun bonusBalance(memberId: Long = SEEDED_MEMBER_ID, currency: String = "EUR"): Double =
        synchronized(lock) { account(memberId).balances[currency] ?: 0.0 }

    /** The secure-code reset code last "sent" by POST v1/account/secure-code/send-code. */
    fun recoveryCode(memberId: Long = SEEDED_MEMBER_ID): String? = synchronized(lock) { account(memberId).recoveryCode }

    fun setSecureCode(memberId: Long = SEEDED_MEMBER_ID, code: String?) = synchronized(lock) { account(memberId).secureCode = code }

    /** Titles of the support tickets sent by [memberId]. */
    fun supportTickets(memberId: Long = SEEDED_MEMBER_ID): List<String> =
        synchronized(lock) { account(memberId).tickets.map { it.str("title").orEmpty() } }

    /** Member ids that asked for password recovery, in order. */
    val passwordRecoveries: List<Long> get() = synchronized(lock) { state.passwordRecoveries.toList() }

    private fun account(memberId: Long) = state.members[memberId]?.account ?: error("Member $memberId has no account")

    internal fun newSession(deliveryId: String, language: String, uuid: String, notificationToken: String): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        state.sessions[token] = Session(token, deliveryId, language, uuid, notificationToken)
        return token
    }

    private fun answer(request: RecordedRequest): MockResponse = synchronized(lock) {
        val url = request.requestUrl ?: return errorResponse(400, "Bad request line")
        val path = url.pathSegments.dropLastWhile { it.isEmpty() }.let { if (it.firstOrNull() == "api") it.drop(1) else it }
        val method = request.method.orEmpty()
        val response = try {
            val (route, params) = routes.firstNotNullOfOrNull { route -> route.match(method, path)?.let { route to it } }
                ?: if (routes.any { it.match(it.method, path) != null }) throw ApiError(405, "Method $method not allowed")
                else notFound("No endpoint ${path.joinToString("/")}")
            route.handler(Call(this, request, params)).toMockResponse(baseUrl)
        } catch (error: ApiError) {
            errorResponse(error.status, error.message)
        } catch (error: Exception) {
            errorResponse(500, error.toString())
        }
        log += "$method ${path.joinToString("/")} ${response.status.substringAfter(' ').substringBefore(' ')}"
        response
    }

    companion object {
        /** The system property the app reads its base URL from. */
        const val BASE_URL_PROPERTY = "cc3.base_url"

        /** The seeded registered user: signs in with the e-mail, the member number or the phone. */
        const val SEEDED_MEMBER_ID = 1000001L
        const val SEEDED_LOGIN = "anna.smirnova@example.com"
        const val SEEDED_PHONE = "+37120000001"
        const val SEEDED_PASSWORD = "Coral2024!"
        const val SEEDED_DELIVERY_ID = "LATVIA"
        const val SEEDED_LANGUAGE = "ru"

        /** A second registered user (the seeded user's consultant), secure code "4321". */
        const val SECOND_MEMBER_ID = 1000002L
        const val SECOND_LOGIN = "maria.ivanova@example.com"
        const val SECOND_PASSWORD = "Maria2024!"

        /** A member without an app account (transfer recipient). */
        const val UNREGISTERED_MEMBER_ID = 1000004L

        /** A member of another currency zone (KZT): bonus transfers to it answer 400. */
        const val OTHER_ZONE_MEMBER_ID = 1000007L

        /** A blocked member: lookups and transfers answer 423. */
        const val BLOCKED_MEMBER_ID = 1000009L

        /** Runs the server until the process ends; prints the base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = BackendServer()
            println(backend.start())
            Thread.currentThread().join()
        }
    }
}
