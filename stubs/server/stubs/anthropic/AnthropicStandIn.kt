package stubs.anthropic

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * STAND-IN, not the real service: a plain replacement for the Anthropic Messages API on loopback.
 * `POST /v1/messages` with an `x-api-key` header gets an answer in the documented response shape
 * (`id`, `type: "message"`, `role`, `model`, `content: [{type: "text", text}]`, `stop_reason`,
 * `usage`), its text made from the request's own text: "Summary: " and the request's line that
 * starts with "Total calls:" (else its first line). Without a key it answers 401 with the
 * documented error shape. [requests] counts the messages answered.
 */
class AnthropicStandIn : AutoCloseable {
    @Volatile
    var requests = 0
        private set

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/v1/messages") { exchange ->
            val request = Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            val key = exchange.requestHeaders.getFirst("x-api-key")
            // Any non-blank key is accepted here, unlike the real API, which also rejects keys it
            // does not recognise.
            val (status, body) = if (key.isNullOrBlank()) {
                401 to buildJsonObject {
                    put("type", "error")
                    put("error", buildJsonObject { put("type", "authentication_error"); put("message", "invalid x-api-key") })
                }
            } else {
                requests++
                val text = request["messages"]!!.jsonArray.last().jsonObject["content"]!!.jsonPrimitive.content
                val lines = text.lines().map { it.trim() }
                val figure = lines.firstOrNull { it.startsWith("Total calls:") } ?: lines.first()
                200 to buildJsonObject {
                    put("id", "msg_standin_$requests")
                    put("type", "message")
                    put("role", "assistant")
                    put("model", request["model"] ?: JsonPrimitive("unknown"))
                    put("content", buildJsonArray { add(buildJsonObject { put("type", "text"); put("text", "Summary: $figure") }) })
                    put("stop_reason", "end_turn")
                    // input_tokens is the text length divided by four, not a real token count.
                    put("usage", buildJsonObject { put("input_tokens", text.length / 4); put("output_tokens", 10) })
                }
            }
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The base URL to give the app as `anthropic.base_url`. */
    val url: String get() = "http://127.0.0.1:" + server.address.port

    override fun close() = server.stop(0)
}
