/*
 * Posts one Messages API request as JSON on the IO dispatcher and decodes the reply into
 * MessagesResponse. When an error body can be parsed, it is reduced to the API's own error
 * message. One OkHttpClient and one Json configuration serve every call.
 */
package com.seldeTia.app.data.ai

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client of the Anthropic Messages API: `POST <baseUrl>/v1/messages` with the user's API key.
 */
class AnthropicClient(
    private val baseUrl: String,
    private val httpClient: OkHttpClient = OkHttpClient(),
) {
    /**
     * Unknown keys are ignored so reply fields that MessagesResponse does not declare don't make
     * decoding fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Sends [request] and returns the decoded reply; a non-2xx answer throws [IOException]. */
    suspend fun createMessage(apiKey: String, request: MessagesRequest): MessagesResponse =
        withContext(Dispatchers.IO) {
            val body = json.encodeToString(MessagesRequest.serializer(), request).toByteArray().toRequestBody(JSON_MEDIA_TYPE)
            // The body's media type sets the content-type header: application/json.
            val httpRequest = Request.Builder()
                .url(baseUrl.trimEnd('/') + "/v1/messages")
                .header("x-api-key", apiKey)
                .header("anthropic-version", API_VERSION)
                .post(body)
                .build()
            // execute blocks the thread, which is why the work runs on Dispatchers.IO; use closes
            // the response even when the error check or decoding throws.
            httpClient.newCall(httpRequest).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // The body is read before this check so its error text can go into the exception
                // message.
                if (!response.isSuccessful) {
                    throw IOException("AI request failed (HTTP ${response.code}): ${errorMessage(text)}")
                }
                json.decodeFromString(MessagesResponse.serializer(), text)
            }
        }

    /** The `error.message` of an API error body, else the body itself. */
    private fun errorMessage(body: String): String =
        runCatching { json.parseToJsonElement(body).jsonObject["error"]!!.jsonObject["message"]!!.jsonPrimitive.content }
            .getOrDefault(body)

    companion object {
        // Sent as the anthropic-version header on every request.
        const val API_VERSION = "2023-06-01"
        private val JSON_MEDIA_TYPE = "application/json".toMediaType()
    }
}
