/*
 * Serves GoTrue and PostgREST requests on a loopback HTTP server one at a time, under a lock on
 * the instance, and ignores the apikey header that Supabase requires on every request.
 */
package stubs.supabase

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * STAND-IN, not the real service: a plain replacement for the Supabase project the app signs in
 * with (GoTrue auth under `/auth/v1`, PostgREST under `/rest/v1`), serving on loopback and keeping
 * users, sessions and table rows in memory. It answers the requests that the app's real
 * supabase-kt client sends: sign-up, password and refresh-token grants, user, update user,
 * recover, resend, verify, logout, and the `device_tokens` table. No mail leaves it: the
 * confirmation and recovery links it would mail are kept in [mailbox]; opening one ([follow])
 * verifies it and gives the app link with the session in its fragment, as the service's redirect does.
 */
class SupabaseStandIn : AutoCloseable {

    private class User(
        val id: String,
        var email: String,
        var password: String,
        var metadata: JsonObject,
        var confirmedAt: Instant?,
        val createdAt: Instant,
    )

    private val users = mutableMapOf<String, User>()
    private val accessTokens = mutableMapOf<String, String>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val tables = mutableMapOf<String, MutableList<JsonObject>>()

    /** The last link "mailed" to each address (sign-up confirmation or password recovery). */
    val mailbox = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, String>()

    /** Opens a mailed [link] as a browser would: the `Location` it redirects to (the app's link). */
    fun follow(link: String): String {
        val connection = java.net.URL(link).openConnection() as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    private fun mail(email: String, type: String, redirectTo: String?) {
        val token = UUID.randomUUID().toString()
        tokens[email] = token
        mailbox[email] = "$url/auth/v1/verify?token=$token&type=$type&redirect_to=" + java.net.URLEncoder.encode(redirectTo ?: "", "UTF-8")
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@SupabaseStandIn) { handle(exchange) } }
        start()
    }

    /** The project URL to give the app, e.g. `http://127.0.0.1:43210`. */
    val url: String get() = "http://127.0.0.1:" + server.address.port

    /** An account that has confirmed its email, as if it had signed up before. */
    fun addUser(email: String, password: String) = synchronized(this) {
        val now = Instant.now()
        User(UUID.randomUUID().toString(), email, password, JsonObject(emptyMap()), now, now).also { users[it.id] = it }
        Unit
    }

    /** Rows stored in a PostgREST table. */
    fun rows(table: String): List<JsonObject> = synchronized(this) { tables[table].orEmpty().toList() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            route(exchange)
        } catch (e: Exception) {
            error(500, "unexpected_failure", e.toString())
        }
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** A mailed link: verifies its token and redirects to `redirect_to` with the session in the fragment. */
    private fun openLink(exchange: HttpExchange, query: Map<String, String>): Pair<Int, JsonElement?> {
        val email = tokens.entries.firstOrNull { it.value == query["token"] }?.key
            ?: return error(403, "otp_expired", "Email link is invalid or has expired")
        val session = verify(buildJsonObject { put("email", email); put("token", query["token"]) }).second.jsonObject
        val fragment = listOf("access_token", "expires_at", "expires_in", "refresh_token", "token_type")
            .joinToString("&") { it + "=" + session.getValue(it).jsonPrimitive.content } + "&type=" + query["type"]
        // Any redirect_to is followed with no allow list, and a missing one gives a bare fragment
        // rather than the project's site URL.
        exchange.responseHeaders.add("Location", query["redirect_to"].orEmpty() + "#" + fragment)
        return 303 to null
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement?> {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        val text = exchange.requestBody.readBytes().decodeToString()
        val json = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text)
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val method = exchange.requestMethod
        return when {
            path == "/auth/v1/signup" && method == "POST" -> signUp(json.jsonObject, query)
            path == "/auth/v1/token" && query["grant_type"] == "password" -> passwordGrant(json.jsonObject)
            path == "/auth/v1/token" && query["grant_type"] == "refresh_token" -> refreshGrant(json.jsonObject)
            path == "/auth/v1/user" && method == "GET" -> userOf(bearer)?.let { 200 to userJson(it) } ?: unauthorized()
            path == "/auth/v1/user" && method == "PUT" -> updateUser(bearer, json.jsonObject)
            path == "/auth/v1/recover" -> recover(json.jsonObject, query)
            path == "/auth/v1/resend" -> resend(json.jsonObject, query)
            path == "/auth/v1/verify" && method == "POST" -> verify(json.jsonObject)
            path == "/auth/v1/verify" && method == "GET" -> return openLink(exchange, query)
            path == "/auth/v1/logout" -> logout(bearer)
            path.startsWith("/rest/v1/") -> table(method, path.removePrefix("/rest/v1/"), query, json, bearer)
            else -> error(404, "not_found", "No route for $method $path")
        }
    }

    private fun signUp(body: JsonObject, query: Map<String, String>): Pair<Int, JsonElement> {
        val email = body.string("email")?.lowercase() ?: return error(400, "validation_failed", "Email is required")
        val password = body.string("password") ?: return error(400, "validation_failed", "Password is required")
        if (password.length < 6) return error(422, "weak_password", "Password should be at least 6 characters.")
        if (users.values.any { it.email == email }) return error(422, "user_already_exists", "User already registered")
        val now = Instant.now()
        val metadata = (body["data"] as? JsonObject) ?: JsonObject(emptyMap())
        val user = User(UUID.randomUUID().toString(), email, password, metadata, null, now)
        users[user.id] = user
        mail(email, "signup", query["redirect_to"])
        return 200 to userJson(user)
    }

    private fun passwordGrant(body: JsonObject): Pair<Int, JsonElement> {
        val email = body.string("email")?.lowercase()
        val user = users.values.firstOrNull { it.email == email && it.password == body.string("password") }
            ?: return error(400, "invalid_credentials", "Invalid login credentials")
        if (user.confirmedAt == null) return error(400, "email_not_confirmed", "Email not confirmed")
        return 200 to session(user)
    }

    private fun refreshGrant(body: JsonObject): Pair<Int, JsonElement> {
        val userId = refreshTokens.remove(body.string("refresh_token"))
            ?: return error(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        return 200 to session(users.getValue(userId))
    }

    private fun updateUser(bearer: String?, body: JsonObject): Pair<Int, JsonElement> {
        val user = userOf(bearer) ?: return unauthorized()
        body.string("password")?.let {
            if (it.length < 6) return error(422, "weak_password", "Password should be at least 6 characters.")
            user.password = it
        }
        // The email changes at once with no confirmation mail, unlike Supabase's default, which
        // mails the new address first.
        body.string("email")?.let { user.email = it.lowercase() }
        (body["data"] as? JsonObject)?.let { user.metadata = JsonObject(user.metadata + it) }
        return 200 to userJson(user)
    }

    private fun recover(body: JsonObject, query: Map<String, String>): Pair<Int, JsonElement> {
        val email = body.string("email")?.lowercase() ?: return error(400, "validation_failed", "Email is required")
        // Like the real service, an unknown address is not revealed.
        if (users.values.any { it.email == email }) mail(email, "recovery", query["redirect_to"])
        return 200 to JsonObject(emptyMap())
    }

    private fun resend(body: JsonObject, query: Map<String, String>): Pair<Int, JsonElement> {
        val email = body.string("email")?.lowercase() ?: return error(400, "validation_failed", "Email is required")
        val user = users.values.firstOrNull { it.email == email }
        if (user != null && user.confirmedAt == null) mail(email, "signup", query["redirect_to"])
        return 200 to JsonObject(emptyMap())
    }

    private fun verify(body: JsonObject): Pair<Int, JsonElement> {
        val email = body.string("email")?.lowercase()
        val token = body.string("token") ?: body.string("token_hash")
        // The link type is not checked, so a sign-up token also works for recovery, and a
        // token_hash matches only when the email is sent with it, unlike Supabase.
        val user = users.values.firstOrNull { it.email == email && token != null && tokens[it.email] == token }
            ?: return error(403, "otp_expired", "Token has expired or is invalid")
        tokens.remove(user.email)
        mailbox.remove(user.email)
        if (user.confirmedAt == null) user.confirmedAt = Instant.now()
        return 200 to session(user)
    }

    private fun logout(bearer: String?): Pair<Int, JsonElement?> {
        val userId = accessTokens.remove(bearer) ?: return unauthorized()
        refreshTokens.values.removeAll { it == userId }
        return 204 to null
    }

    private fun table(method: String, table: String, query: Map<String, String>, body: JsonElement, bearer: String?): Pair<Int, JsonElement?> {
        // Any token with two dots passes, signed or not, and no row-level security policy applies:
        // every caller reads and changes every row.
        if (userOf(bearer) == null && bearer?.count { it == '.' } != 2) return unauthorized()
        val rows = tables.getOrPut(table) { mutableListOf() }
        // Only eq. filters work; another operator such as neq. stays in the value and is compared
        // as text, and order and limit are ignored, unlike PostgREST.
        val filters = query.filterKeys { it != "select" && it != "on_conflict" && it != "order" && it != "limit" }
            .mapValues { it.value.removePrefix("eq.") }
        fun JsonObject.matches() = filters.all { (column, value) -> this[column]?.jsonPrimitive?.contentOrNull == value }
        return when (method) {
            "GET" -> 200 to JsonArray(rows.filter { it.matches() })
            "POST" -> {
                val incoming = if (body is JsonArray) body.map { it.jsonObject } else listOf(body.jsonObject)
                val keys = query["on_conflict"]?.split(",")
                for (row in incoming) {
                    // Rows merge on on_conflict alone, with no Prefer header needed. Without
                    // on_conflict, rows are always appended, since no primary key is enforced. The
                    // body is echoed with 201 even where PostgREST would return none.
                    val existing = keys?.let { k -> rows.indexOfFirst { old -> k.all { old[it] == row[it] } } } ?: -1
                    if (existing >= 0) rows[existing] = JsonObject(rows[existing] + row) else rows += row
                }
                201 to JsonArray(incoming)
            }
            "DELETE" -> {
                rows.removeAll { it.matches() }
                204 to null
            }
            else -> error(405, "method_not_allowed", method)
        }
    }

    private fun session(user: User): JsonObject {
        val expiresIn = 3600L
        val expiresAt = Instant.now().epochSecond + expiresIn
        val access = token(user, expiresAt)
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return buildJsonObject {
            put("access_token", access)
            put("token_type", "bearer")
            put("expires_in", expiresIn)
            put("expires_at", expiresAt)
            put("refresh_token", refresh)
            put("user", userJson(user))
        }
    }

    /** A JWT-shaped access token (unsigned: this stand-in checks tokens by lookup). */
    private fun token(user: User, expiresAt: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(
            buildJsonObject {
                put("sub", user.id)
                put("email", user.email)
                put("role", "authenticated")
                put("exp", expiresAt)
                put("jti", UUID.randomUUID().toString())
            }.toString().toByteArray(),
        )
        return "$header.$payload.stand-in"
    }

    /**
     * An access token stays valid until logout whatever its exp claim, unlike Supabase's, which
     * expire.
     */
    private fun userOf(bearer: String?): User? = accessTokens[bearer]?.let { users[it] }

    private fun userJson(user: User) = buildJsonObject {
        put("id", user.id)
        put("aud", "authenticated")
        put("role", "authenticated")
        put("email", user.email)
        user.confirmedAt?.let { put("email_confirmed_at", it.toString()) }
        put("confirmation_sent_at", user.createdAt.toString())
        put("app_metadata", buildJsonObject {
            put("provider", "email")
            put("providers", JsonArray(listOf(JsonPrimitive("email"))))
        })
        put("user_metadata", user.metadata)
        put("created_at", user.createdAt.toString())
        put("updated_at", Instant.now().toString())
    }

    private fun error(status: Int, code: String, message: String): Pair<Int, JsonElement> = status to buildJsonObject {
        put("code", status)
        put("error_code", code)
        put("msg", message)
    }

    private fun unauthorized() = error(401, "no_authorization", "This endpoint requires a valid Bearer token")

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val name = part.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
        }
}
