/*
 * Serves authorize and token requests on a loopback HTTP server one at a time, under a lock on the
 * instance, from in-memory maps of codes and tokens.
 */
package stubs.google

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import org.json.JSONObject

/**
 * STAND-IN, not Google's service: a plain OAuth 2.0 / OpenID authorization server on loopback for
 * the app's Google Drive sign-in (AppAuth). `GET /o/oauth2/v2/auth` signs in the one account
 * [email] at once (no consent page) and redirects to the app's redirect URI with an authorization
 * code and the request's `state`; `POST /token` exchanges the code (checking the client, the
 * redirect URI and the PKCE verifier) for an access token, a refresh token and an unsigned ID
 * token that carries [email] and the request's nonce, and answers `refresh_token` grants with a
 * new access token. Tokens live in memory; [isAccessToken] lets the Drive stand-in check them.
 */
class GoogleOAuthStandIn(
    val clientId: String = "stand-in-client",
    val clientSecret: String = "stand-in-secret",
    val email: String = "ann@example.com",
) : AutoCloseable {

    private class Grant(val redirectUri: String, val challenge: String?, val method: String?, val nonce: String?)

    private val codes = mutableMapOf<String, Grant>()
    private val accessTokens = mutableSetOf<String>()
    private val refreshTokens = mutableSetOf<String>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@GoogleOAuthStandIn) { handle(exchange) } }
        start()
    }

    val url: String get() = "http://127.0.0.1:" + server.address.port
    val authorizeUrl: String get() = "$url/o/oauth2/v2/auth"
    val tokenUrl: String get() = "$url/token"

    fun isAccessToken(token: String?): Boolean = synchronized(this) { token in accessTokens }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "GET" && path == "/o/oauth2/v2/auth" -> authorize(exchange, form(exchange.requestURI.rawQuery))
            exchange.requestMethod == "POST" && path == "/token" ->
                token(exchange, form(exchange.requestBody.readBytes().toString(Charsets.UTF_8)))
            else -> send(exchange, 404, JSONObject().put("error", "not_found"))
        }
        exchange.close()
    }

    private fun authorize(exchange: HttpExchange, query: Map<String, String>) {
        val redirect = query["redirect_uri"]
        if (query["client_id"] != clientId || redirect == null || query["response_type"] != "code") {
            return send(exchange, 400, JSONObject().put("error", "invalid_request"))
        }
        val code = UUID.randomUUID().toString()
        // A code stays valid until it is exchanged, unlike Google's short-lived codes.
        codes[code] = Grant(redirect, query["code_challenge"], query["code_challenge_method"], query["nonce"])
        val location = redirect + "?code=" + encode(code) + (query["state"]?.let { "&state=" + encode(it) } ?: "")
        exchange.responseHeaders.add("Location", location)
        exchange.sendResponseHeaders(302, -1)
    }

    private fun token(exchange: HttpExchange, body: Map<String, String>) {
        if (body["client_id"] != clientId || body["client_secret"] != clientSecret) {
            return send(exchange, 401, JSONObject().put("error", "invalid_client"))
        }
        when (body["grant_type"]) {
            "authorization_code" -> {
                val grant = codes.remove(body["code"])
                if (grant == null || grant.redirectUri != body["redirect_uri"] || !verifies(grant, body["code_verifier"])) {
                    return send(exchange, 400, JSONObject().put("error", "invalid_grant"))
                }
                val refresh = UUID.randomUUID().toString().also { refreshTokens += it }
                send(exchange, 200, tokens().put("refresh_token", refresh).put("id_token", idToken(grant.nonce)))
            }
            "refresh_token" ->
                if (body["refresh_token"] in refreshTokens) send(exchange, 200, tokens())
                else send(exchange, 400, JSONObject().put("error", "invalid_grant"))
            else -> send(exchange, 400, JSONObject().put("error", "unsupported_grant_type"))
        }
    }

    private fun verifies(grant: Grant, verifier: String?): Boolean = when {
        grant.challenge == null -> true
        verifier == null -> false
        grant.method == "S256" -> Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) == grant.challenge
        else -> verifier == grant.challenge
    }

    private fun tokens(): JSONObject {
        val access = UUID.randomUUID().toString().also { accessTokens += it }
        // Access tokens never expire here, though expires_in says 3600 seconds as Google's do. The
        // scope is this fixed string whatever the request asked for, while Google returns the
        // scopes it granted.
        return JSONObject().put("access_token", access).put("token_type", "Bearer").put("expires_in", 3600)
            .put("scope", "openid email https://www.googleapis.com/auth/drive.file")
    }

    /** An unsigned JWT (`alg: none`): the app reads its claims, it checks no signature. */
    private fun idToken(nonce: String?): String {
        val now = System.currentTimeMillis() / 1000
        // The issuer is this server's own URL, not Google's accounts issuer, and sub is built from
        // the email rather than being Google's account number.
        val claims = JSONObject().put("iss", url).put("sub", "stand-in-" + email).put("aud", clientId)
            .put("iat", now).put("exp", now + 3600).put("email", email).put("email_verified", true)
        if (nonce != null) claims.put("nonce", nonce)
        val b64 = Base64.getUrlEncoder().withoutPadding()
        return b64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            b64.encodeToString(claims.toString().toByteArray()) + "."
    }

    private fun send(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
}
