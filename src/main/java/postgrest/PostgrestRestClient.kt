/*
 * Implements the Postgrest client over an authenticated API and turns failed HTTP responses into
 * RestException values.
 */
package postgrest

import exceptions.RestException

import network.AuthenticatedApi

import responses.HttpResponse
import responses.bodyAsText

import serializers.SupabaseSerializer

import status.HttpStatus

import supabase.SupabaseClient
import supabase.SupabaseClientImpl
import supabase.supabaseJson

import urls.UrlHelpers

import util.Extensions

class PostgrestRestClient(
    override val supabaseClient: SupabaseClient,
    override val config: PostgrestConfig
) : Postgrest {

    override fun init() {
    }

    val serializer: SupabaseSerializer = (supabaseClient as SupabaseClientImpl).serializer

    val httpClient: AuthenticatedApi

    init {
        httpClient = Extensions.authenticatedApi(supabaseClient, this)
    }

    /**
     * Resolve the path for the PostgREST API
     */
    override fun resolvePath(path: String): String = UrlHelpers.resolveUrl(this, path)

    override val pluginKey: String
        get() = Postgrest.key

    /**
     * Builds the exception for a failed [request], using the decoded error body when available.
     */
    override suspend fun executeRequest(request: HttpResponse): RestException {

        // A body that cannot be read or decoded becomes null, and null falls back to the "Unknown
        // error" response, so a malformed body does not make this method throw.
        val bodyString = try { request.bodyAsText(Charsets.UTF_8) } catch (e: Exception) { null }

        var errorResponse: PostgrestErrorResponse? = try {
            bodyString?.let { supabaseJson.decode(it, PostgrestErrorResponse.serializer()) }              // decode JSON body
        } catch (e: Exception) { null }

        if (errorResponse == null) {
            errorResponse = PostgrestErrorResponse()
        }

        // The description prefers details and uses hint only when details is null; if both are
        // null, the description is null.
        val description = errorResponse.details ?: errorResponse.hint
        // The status picks the last argument: Unauthorized gives 2, NotFound and BadRequest give
        // 0, and any other status gives 3. For example, a 500 with body {"message":"x"} yields
        // message x and 3.
        val error = when (request.status) {
            HttpStatus.Unauthorized -> RestException(errorResponse.message, request, description, 2)
            HttpStatus.NotFound -> RestException(errorResponse.message, request, description, 0)
            HttpStatus.BadRequest -> RestException(errorResponse.message, request, description, 0)
            else -> RestException(errorResponse.message, request, description, 3)
        }
        return error
    }

}
