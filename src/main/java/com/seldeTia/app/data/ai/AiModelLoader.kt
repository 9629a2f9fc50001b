/*
 * Turns either a weekly digest or one number's call history into a plain-text prompt. It sends the
 * prompt through a lazily built AnthropicClient with the caller's API key and returns the reply
 * text as an AiResult. Both public methods go through the same ask step. That step turns every
 * network, HTTP or decoding failure into an AiResult.Failure rather than an exception, while
 * coroutine cancellation still propagates.
 */
package com.seldeTia.app.data.ai

import api.ApiClient
import app.ai.AiResult
import app.calllog.Call
import app.calllog.CallFilterType
import app.calllog.Note
import app.calllog.Tag
import app.calllog.WeeklyDigest
import com.callvault.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

/**
 * Writes the weekly digest's narrative and the call detail's summary of one number with the
 * Anthropic Messages API ([AnthropicClient]); the API host is the system property
 * `anthropic.base_url`, else the string resource `anthropic_api_base_url`.
 */
class AiModelLoader {

    /**
     * Built on first use. The container constructs this class without arguments, so the
     * resource is read through the running application.
     */
    private val client: AnthropicClient by lazy {
        // Being lazy, this runs once, on the first generate or summarize call; setting the system
        // property after that has no effect on this instance.
        AnthropicClient(
            System.getProperty("anthropic.base_url")
                ?: ApiClient.currentApplication().getString(R.string.anthropic_api_base_url),
        )
    }

    /** Asks for a short narrative of [digest] with the user's API [key]. */
    suspend fun generate(digest: WeeklyDigest, key: String): AiResult = ask(prompt(digest), key)

    /** Asks for a short summary of one number's [calls], [notes] and [tags] ([name]: contact or number). */
    suspend fun summarize(name: String, calls: List<Call>, notes: List<Note>, tags: List<Tag>, key: String): AiResult =
        ask(prompt(name, calls, notes, tags), key)

    private suspend fun ask(prompt: String, key: String): AiResult =
        try {
            // Only the messages list is passed by name, so every other request field keeps its
            // default from MessagesRequest.
            val request = MessagesRequest(messages = listOf(MessagesRequest.Message(content = prompt)))
            val reply = client.createMessage(key, request)
            // Only content blocks of type "text" are kept, joined with no separator and then
            // trimmed; a reply with no text blocks, or only whitespace, ends up empty and becomes
            // a Failure.
            val narrative = reply.content.filter { it.type == "text" }.joinToString("") { it.text }.trim()
            if (narrative.isEmpty()) AiResult.Failure("The AI returned no text.") else AiResult.Success(narrative)
        } catch (e: CancellationException) {
            // Rethrown before the general catch so a cancelled coroutine stays cancelled instead
            // of being reported as a Failure.
            throw e
        } catch (e: Exception) {
            // Catches the IOException that createMessage throws on a non-2xx answer, whose message
            // already carries the HTTP code and the API's error text, as well as connection and
            // JSON decoding errors; the fixed text is used only when the exception has no message.
            AiResult.Failure(e.message ?: "Couldn't reach the AI service.")
        }

    /** One number's history as a plain-text request for a short summary. */
    private fun prompt(name: String, calls: List<Call>, notes: List<Note>, tags: List<Tag>): String {
        // Day, short month name and year, in the device's default locale and time zone.
        val days = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        fun count(type: CallFilterType) = calls.count { it.type == type }
        // The latest call's date; with an empty calls list maxOfOrNull gives null and the line
        // reads "none".
        val last = calls.maxOfOrNull { it.date }?.let { days.format(Date(it.toEpochMilliseconds())) } ?: "none"
        // ifEmpty applies only when there are no notes, since joining an empty list gives an empty
        // string.
        val noteLines = notes.joinToString("\n") { "- " + it.content }.ifEmpty { "- none" }
        // trimMargin strips everything up to each leading '|'. Talk time is whole minutes by
        // integer division: calls of 50 and 70 seconds sum to 120 and show as 2 min, while a total
        // of 119 shows as 1.
        return """
            |Write a short summary (2-3 sentences, plain text) of this contact's calls for a small-business owner, with one suggested next step.
            |Contact: $name
            |Total calls: ${calls.size} (incoming ${count(CallFilterType.INCOMING)}, outgoing ${count(CallFilterType.OUTGOING)}, missed ${count(CallFilterType.MISSED)})
            |Talk time: ${calls.sumOf { it.durationSec } / 60} min
            |Last call: $last
            |Tags: ${tags.joinToString { it.name }.ifEmpty { "none" }}
            |Notes:
            |$noteLines
        """.trimMargin()
    }

    /** The digest's figures as a plain-text request for a short summary. */
    private fun prompt(digest: WeeklyDigest): String {
        val days = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // Each top caller shows its display name or, when that is null, the normalized number; an
        // empty list becomes a single "- none" line so the section is never blank.
        val callers = digest.topCallers.joinToString("\n") {
            "- ${it.displayName ?: it.normalizedNumber}: ${it.callCount} calls, lead score ${it.leadScore}"
        }.ifEmpty { "- none" }
        val tags = digest.topTags.joinToString("\n") { "- ${it.name}: ${it.count}" }.ifEmpty { "- none" }
        // fromMs and toMs are formatted as given, so the period shows the calendar day each bound
        // falls on in the device's time zone.
        return """
            |Write a short, friendly summary (2-3 sentences, plain text) of this week of business phone calls for a small-business owner, with one practical suggestion.
            |Period: ${days.format(Date(digest.fromMs))} to ${days.format(Date(digest.toMs))}
            |Total calls: ${digest.totalCalls} (incoming ${digest.incoming}, outgoing ${digest.outgoing}, missed ${digest.missed})
            |Unique contacts: ${digest.uniqueContacts}
            |Hot leads: ${digest.hotLeads}
            |Top callers:
            |$callers
            |Top tags:
            |$tags
        """.trimMargin()
    }
}
