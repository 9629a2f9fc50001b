/*
 * Defines the serializable request body: a model name, a token cap sent as max_tokens, and a list
 * of role-tagged messages.
 */
package com.seldeTia.app.data.ai

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.seldeTia.app.data.ai.AnthropicClient.MessagesRequest")
data class MessagesRequest(
    @Required val model: String = "claude-haiku-4-5-20251001",
    @Required @SerialName("max_tokens") val maxTokens: Int = 200,
    val messages: List<Message>,
) {
    /**
     * Each message's role is always encoded and defaults to user.
     */
    @Serializable
    @SerialName("com.seldeTia.app.data.ai.AnthropicClient.MessagesRequest.Message")
    data class Message(
        @Required val role: String = "user",
        val content: String,
    )
}
