/*
 * Talks to the Drive v3 REST API over OkHttp for backup uploads. uploadFile first gets the backups
 * folder id from fetchFiles and a token from auth. Then, on the IO dispatcher, it reads the file,
 * builds a multipart request whose JSON metadata names that folder as parent, and posts it. The
 * upload response goes through ensureSuccess, so a status outside 200 to 299 surfaces as an
 * IOException.
 */
package app.backup2

import android.net.Uri
import android.provider.OpenableColumns
import com.callvault.app.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Drive v3 client for backups: finds or creates the "seldeTia Backups" folder and uploads
 * backup files into it, with the access token of [auth].
 */
class DriveRepository(val auth: AccessTokenProvider) {

    /**
     * One client per repository, reused for every call it makes.
     */
    val httpClient: OkHttpClient = OkHttpClient()

    /** Drive API host from the `drive_api_base_url` setting, without a trailing slash. */
    val baseUrl: String
        get() = auth.context.setting(R.string.drive_api_base_url).trimEnd('/')

    /** Throws when Drive answered with an error status. */
    fun ensureSuccess(response: Response) {
        if (!response.isSuccessful) {
            // trim drops the trailing space when the status has no reason phrase, as in "Google
            // Drive answered 404".
            throw IOException("Google Drive answered ${response.code} ${response.message}".trim())
        }
    }

    /** Id of the "seldeTia Backups" folder, created when missing. */
    suspend fun fetchFiles(): String = withContext(Dispatchers.IO) { FetchFilesBlock(this@DriveRepository)() }

    /** Uploads the file behind [uri] into the backups folder; returns the new Drive file id. */
    suspend fun uploadFile(uri: Uri): String {
        // The folder lookup and the token both finish before the IO block reads any file bytes.
        val folderId = fetchFiles()
        val token = auth.getValidAccessToken()
        return withContext(Dispatchers.IO) {
            val resolver = auth.context.contentResolver
            // The name falls back from the provider's display name to the uri's last path segment,
            // then to a fixed file name.
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } ?: uri.lastPathSegment ?: "seldeTia-backup.cvb"
            val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: throw IOException("Couldn't open $name.")
            val metadata = JSONObject().apply {
                put("name", name)
                put("parents", JSONArray().put(folderId))
            }.toString()
            // Drive's multipart upload: the metadata part, then the file's bytes.
            val body = MultipartBody.Builder()
                .setType("multipart/related".toMediaType())
                .addPart(metadata.toRequestBody(JSON_MEDIA_TYPE))
                .addPart(bytes.toRequestBody("application/octet-stream".toMediaType()))
                .build()
            val request = Request.Builder()
                .url("$baseUrl/upload/drive/v3/files?uploadType=multipart&fields=id")
                .header("Authorization", "Bearer $token")
                .post(body)
                .build()
            httpClient.newCall(request).execute().use { response ->
                ensureSuccess(response)
                // Because the request asks for fields=id, the answer holds just the new file's id,
                // which is read here.
                JSONObject(response.body!!.string()).getString("id")
            }
        }
    }

    companion object {
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
