/*
 * Returns the id of the Drive folder named "seldeTia Backups", creating that folder when the
 * search finds none. One access token is fetched once and used for both the search and the create
 * request. Each response goes through ensureSuccess before its JSON body is parsed.
 */
package app.backup2

import java.net.URLEncoder

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

class FetchFilesBlock(private val client: DriveRepository) {
    suspend operator fun invoke(): String {
        val token = client.auth.getValidAccessToken()
        val query = "name='seldeTia Backups' and mimeType='application/vnd.google-apps.folder' and trashed=false"
        val search = Request.Builder().apply {
            url(client.baseUrl + "/drive/v3/files?q=" + URLEncoder.encode(query, "UTF-8") + "&fields=files(id,name)")
            header("Authorization", "Bearer " + token)
        }.build()
        client.httpClient.newCall(search).execute().use { response ->
            client.ensureSuccess(response)
            val files = JSONObject(response.body!!.string()).optJSONArray("files") ?: JSONArray()
            // When several folders match, the first listed id is returned. A missing "files" array
            // counts as no match.
            if (files.length() > 0) return files.getJSONObject(0).getString("id")
        }
        val body = JSONObject().apply {
            put("name", "seldeTia Backups")
            put("mimeType", "application/vnd.google-apps.folder")
        }.toString()
        val create = Request.Builder().apply {
            // fields=id trims the creation response to the new folder's id, which is read below.
            url(client.baseUrl + "/drive/v3/files?fields=id")
            header("Authorization", "Bearer " + token)
            method("POST", body.toRequestBody(DriveRepository.JSON_MEDIA_TYPE))
        }.build()
        client.httpClient.newCall(create).execute().use { response ->
            client.ensureSuccess(response)
            return JSONObject(response.body!!.string()).getString("id")
        }
    }
}
