// Part of the stand-in for the app's backend (see BackendServer): routing, JSON helpers, the session check and multipart reading.
package ru.garrorel.cc3.stubs.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** An error answer: the HTTP status and the JSON body `{"code": status, "message": text}`. */
class ApiError(val status: Int, override val message: String) : RuntimeException(message)

fun badRequest(message: String): Nothing = throw ApiError(400, message)
fun notFound(message: String): Nothing = throw ApiError(404, message)
fun conflict(message: String): Nothing = throw ApiError(409, message)

/** Builds JSON from Kotlin values: null, String, Number, Boolean, JsonElement, Map, Iterable. */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to toJson(it.second) })

/** Returns a copy of this object with the given keys replaced or added. */
fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + pairs.associate { it.first to toJson(it.second) })

val JsonElement?.isNull get() = this == null || this is JsonNull
fun JsonObject.str(key: String): String? = this[key]?.takeIf { !it.isNull }?.jsonPrimitive?.contentOrNull
fun JsonObject.long(key: String): Long? = this[key]?.takeIf { !it.isNull }?.jsonPrimitive?.let { it.longOrNull ?: it.doubleOrNull?.toLong() }
fun JsonObject.dbl(key: String): Double? = this[key]?.takeIf { !it.isNull }?.jsonPrimitive?.doubleOrNull
fun JsonObject.bool(key: String): Boolean? = this[key]?.takeIf { !it.isNull }?.jsonPrimitive?.booleanOrNull
fun JsonObject.arr(key: String): JsonArray = this[key]?.takeIf { !it.isNull }?.jsonArray ?: JsonArray(emptyList())
fun JsonObject.objOrNull(key: String): JsonObject? = this[key]?.takeIf { it is JsonObject }?.jsonObject
fun JsonObject.strings(key: String): List<String> = arr(key).mapNotNull { it.jsonPrimitive.contentOrNull }
fun JsonArray.objects(): List<JsonObject> = map { it.jsonObject }

/** Required body fields: a missing or mistyped one answers 400. */
fun JsonObject.needStr(key: String): String = str(key) ?: badRequest("Field '$key' is required")
fun JsonObject.needLong(key: String): Long = long(key) ?: badRequest("Field '$key' must be a number")
fun JsonObject.needDbl(key: String): Double = dbl(key) ?: badRequest("Field '$key' must be a number")
fun JsonObject.needBool(key: String): Boolean = bool(key) ?: badRequest("Field '$key' must be true or false")
fun JsonObject.needObj(key: String): JsonObject = objOrNull(key) ?: badRequest("Field '$key' must be an object")

val json = Json { ignoreUnknownKeys = true; isLenient = true }

/** One uploaded part of a multipart body. */
class Part(val name: String, val fileName: String?, val bytes: ByteArray) {
    val text get() = bytes.toString(Charsets.UTF_8)
}

/** A request being answered: the path parameters of its route, query, body and the caller's session. */
class Call(val backend: BackendServer, val request: RecordedRequest, val params: Map<String, String>) {
    val state get() = backend.state
    private val url = request.requestUrl!!
    private val bodyBytes: ByteArray = request.body.clone().readByteArray()

    fun param(name: String): String = params.getValue(name)
    fun idParam(name: String): Long = params.getValue(name).toLongOrNull() ?: badRequest("'$name' must be a number")
    fun query(name: String): String? = url.queryParameter(name)
    fun queryAll(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun needQuery(name: String): String = query(name)?.takeIf { it.isNotBlank() } ?: badRequest("Query parameter '$name' is required")

    val body: JsonObject by lazy {
        val text = bodyBytes.toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject(emptyMap())
        else runCatching { json.parseToJsonElement(text).jsonObject }.getOrElse { badRequest("The body is not a JSON object") }
    }

    val parts: List<Part> by lazy {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) badRequest("A multipart body is expected")
        val reader = MultipartReader(Buffer().write(bodyBytes), boundary)
        val result = mutableListOf<Part>()
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            result += Part(name, fileName, part.body.readByteArray())
        }
        result
    }

    /** The token of the Authorization header, with or without the "Bearer " scheme. */
    val token: String? get() = request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The caller's open session; 401 when the token is missing, unknown or closed. */
    fun session(): Session = token?.let { state.sessions[it] }?.takeIf { !it.closed }
        ?: throw ApiError(401, "Session is missing or expired")

    /** The signed-in member of the caller's session; 401 without a session, 403 for a guest session. */
    fun user(): Member {
        val session = session()
        val id = session.memberId ?: throw ApiError(403, "Sign in required")
        return state.members[id]?.takeIf { it.account != null } ?: throw ApiError(401, "Session is missing or expired")
    }

    val account get() = user().account!!
}

/** A route: method and a pattern of path segments, `{name}` for one segment, `{name*}` for the rest. */
class Route(val method: String, pattern: String, val handler: Call.() -> Answer) {
    private val segments = pattern.split('/')

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method) return null
        val result = mutableMapOf<String, String>()
        for ((index, segment) in segments.withIndex()) {
            if (segment.startsWith("{") && segment.endsWith("*}")) {
                if (index >= path.size) return null
                result[segment.substring(1, segment.length - 2)] = path.drop(index).joinToString("/")
                return result
            }
            val value = path.getOrNull(index) ?: return null
            if (segment.startsWith("{")) result[segment.substring(1, segment.length - 1)] = value
            else if (segment != value) return null
        }
        return if (path.size == segments.size) result else null
    }
}

/** What a handler returns. JSON answers get `{base}` replaced with the server's base URL. */
sealed class Answer {
    class JsonAnswer(val element: JsonElement, val status: Int = 200) : Answer()
    class Bytes(val bytes: ByteArray, val contentType: String, val fileName: String? = null) : Answer()
}

/** The `Response<T>` envelope: `{"data": ...}`. */
fun data(value: Any?): Answer = Answer.JsonAnswer(obj("data" to value))

/** A bare JSON answer (OldMethods, no envelope). */
fun bare(value: Any?): Answer = Answer.JsonAnswer(toJson(value))

/** An answer for calls declared without a result type. */
fun done(): Answer = Answer.JsonAnswer(JsonObject(emptyMap()))

fun routes(block: MutableList<Route>.() -> Unit): List<Route> = mutableListOf<Route>().apply(block)
fun MutableList<Route>.get(pattern: String, handler: Call.() -> Answer) = add(Route("GET", pattern, handler))
fun MutableList<Route>.post(pattern: String, handler: Call.() -> Answer) = add(Route("POST", pattern, handler))
fun MutableList<Route>.put(pattern: String, handler: Call.() -> Answer) = add(Route("PUT", pattern, handler))
fun MutableList<Route>.patch(pattern: String, handler: Call.() -> Answer) = add(Route("PATCH", pattern, handler))
fun MutableList<Route>.delete(pattern: String, handler: Call.() -> Answer) = add(Route("DELETE", pattern, handler))

fun Answer.toMockResponse(baseUrl: String): MockResponse = when (this) {
    is Answer.JsonAnswer -> MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(element.toString().replace("{base}", baseUrl))
    is Answer.Bytes -> MockResponse().setResponseCode(200)
        .setHeader("Content-Type", contentType)
        .apply { fileName?.let { setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + java.net.URLEncoder.encode(it, "UTF-8").replace("+", "%20")) } }
        .setBody(Buffer().write(bytes))
}

fun errorResponse(status: Int, message: String): MockResponse = MockResponse().setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(obj("code" to status, "message" to message).toString())
