package stubs.updates

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * STAND-IN, not a real service: the app's update server, which the tree does not name. It answers
 * `GET /updates?channel=<channel>` on loopback with the latest version published for that channel,
 * `{"versionCode": 2, "versionName": "1.1.0"}` (the shape `SkippedUpdateManager.checkForUpdates`
 * reads), or 404 when the channel has none. The run publishes versions with [publish].
 */
class UpdateServerStandIn : AutoCloseable {
    private val latest = mutableMapOf<String, Pair<Int, String>>()

    /** Makes [versionCode]/[versionName] the latest version of [channel]. */
    fun publish(versionCode: Int, versionName: String, channel: String = "stable") = synchronized(this) {
        latest[channel] = versionCode to versionName
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/updates") { exchange ->
            val channel = exchange.requestURI.rawQuery.orEmpty().split('&')
                .firstOrNull { it.startsWith("channel=") }?.substringAfter('=') ?: "stable"
            val version = synchronized(this@UpdateServerStandIn) { latest[channel] }
            val body = if (version == null) """{"error":"no release"}""" else """{"versionCode":${version.first},"versionName":"${version.second}"}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (version == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** The URL to give the app as `update.check_url`. */
    val url: String get() = "http://127.0.0.1:" + server.address.port + "/updates"

    override fun close() = server.stop(0)
}
