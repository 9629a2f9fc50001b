/*
 * Runs an in-memory Drive files endpoint on a loopback HTTP server, handling each request under a
 * lock on the instance, and filesIn reads back what was uploaded.
 */
package stubs.google

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * STAND-IN, not Google Drive: a small working replacement for the Drive v3 files API on loopback,
 * keeping files in memory. It answers what the app's backup upload sends: `GET /drive/v3/files`
 * with a `q` of `name='…'`, `mimeType='…'`, `'<id>' in parents` and `trashed=false` clauses;
 * `POST /drive/v3/files` with JSON metadata (creates a file or folder); and
 * `POST /upload/drive/v3/files?uploadType=multipart` (a `multipart/related` body: JSON metadata,
 * then the content). Every request needs a Bearer token that [isAccessToken] accepts (the OAuth
 * stand-in's).
 */
class DriveStandIn(private val isAccessToken: (String?) -> Boolean) : AutoCloseable {

    class DriveFile(val id: String, val name: String, val mimeType: String, val parents: List<String>, val content: ByteArray)

    private val files = mutableListOf<DriveFile>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@DriveStandIn) { handle(exchange) } }
        start()
    }

    val url: String get() = "http://127.0.0.1:" + server.address.port

    /** The files whose parent is the folder named [folder]. */
    fun filesIn(folder: String): List<DriveFile> = synchronized(this) {
        val ids = files.filter { it.name == folder && it.mimeType == FOLDER }.map { it.id }
        files.filter { file -> file.parents.any { it in ids } }
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = form(exchange.requestURI.rawQuery)
        when {
            !isAccessToken(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")) ->
                send(exchange, 401, error(401, "Invalid Credentials"))
            exchange.requestMethod == "GET" && path == "/drive/v3/files" ->
                send(exchange, 200, JSONObject().put("files", JSONArray(list(query["q"].orEmpty()).map { it.json() })))
            exchange.requestMethod == "POST" && path == "/drive/v3/files" ->
                send(exchange, 200, create(JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)), ByteArray(0)).json())
            exchange.requestMethod == "POST" && path == "/upload/drive/v3/files" && query["uploadType"] == "multipart" -> {
                val parts = multipart(exchange)
                if (parts.size != 2) send(exchange, 400, error(400, "Expected metadata and media parts"))
                else send(exchange, 200, create(JSONObject(parts[0].toString(Charsets.UTF_8)), parts[1]).json())
            }
            else -> send(exchange, 404, error(404, "Not found"))
        }
        exchange.close()
    }

    private fun create(metadata: JSONObject, content: ByteArray): DriveFile {
        val parents = metadata.optJSONArray("parents")?.let { array -> List(array.length()) { array.getString(it) } }.orEmpty()
        return DriveFile(UUID.randomUUID().toString(), metadata.optString("name", "Untitled"),
            metadata.optString("mimeType", "application/octet-stream"), parents, content).also { files += it }
    }

    /** The files matching every `and`-joined clause of [q]; `trashed=false` matches all (nothing is trashed here). */
    private fun list(q: String): List<DriveFile> = files.filter { file ->
        q.split(" and ").map { it.trim() }.filter { it.isNotEmpty() }.all { clause ->
            when {
                // A quoted value ends at its first quote, so Drive's backslash escape is not
                // understood, and an unknown clause matches nothing instead of drawing Drive's 400
                // error.
                clause.startsWith("name=") -> file.name == clause.quoted()
                clause.startsWith("mimeType=") -> file.mimeType == clause.quoted()
                clause.endsWith(" in parents") -> clause.quoted() in file.parents
                else -> clause == "trashed=false"
            }
        }
    }

    private fun String.quoted() = substringAfter('\'').substringBefore('\'')

    /** The bodies of a `multipart/related` request, in order. */
    private fun multipart(exchange: HttpExchange): List<ByteArray> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val body = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun DriveFile.json() = JSONObject().put("id", id).put("name", name).put("mimeType", mimeType)

    private fun error(code: Int, message: String) = JSONObject().put("error", JSONObject().put("code", code).put("message", message))

    private fun send(exchange: HttpExchange, status: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private companion object {
        const val FOLDER = "application/vnd.google-apps.folder"
    }
}
