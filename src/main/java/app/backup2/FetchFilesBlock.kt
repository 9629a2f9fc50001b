package app.backup2

import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONObject

class FetchFilesBlock(private val client: DriveRepository) {
    suspend operator fun invoke(): String {
        val token = client.auth.getValidAccessToken()
        // The first non-trashed folder with this exact name is reused. A new one is created only
        // when none match.
        val query = "name='seldeTia Backups' and mimeType='application/vnd.google-apps.folder' and trashed=false"
        val search = F0.p_2().apply {
            p("https://www.googleapis.com/drive/v3/files?q=" + URLEncoder.encode(query, "UTF-8") + "&fields=files(id,name)")
            l("Authorization", "Bearer " + token)
        }.e()
        client.httpClient.a(search).e().use { response ->
            client.ensureSuccess(response)
            // A missing files array counts as empty, which leads to creating the folder.
            val files = JSONObject(response.y!!.g()).optJSONArray("files") ?: JSONArray()
            if (files.length() > 0) return files.getJSONObject(0).getString("id")
        }
        val body = JSONObject().apply {
            put("name", "seldeTia Backups")
            put("mimeType", "application/vnd.google-apps.folder")
        }.toString()
        val create = F0.p_2().apply {
            p("https://www.googleapis.com/drive/v3/files?fields=id")
            l("Authorization", "Bearer " + token)
            n("POST", la.g_2.a0(body, DriveRepository.JSON_MEDIA_TYPE))
        }.e()
        client.httpClient.a(create).e().use { response ->
            client.ensureSuccess(response)
            return JSONObject(response.y!!.g()).getString("id")
        }
    }
}
