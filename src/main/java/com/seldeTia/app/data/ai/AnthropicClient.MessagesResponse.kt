/*
 * Defines the serializable response body as a list of typed content blocks.
 */
package com.seldeTia.app.data.ai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to an empty list or empty strings.
 */
@Serializable
@SerialName("com.seldeTia.app.data.ai.AnthropicClient.MessagesResponse")
data class MessagesResponse(
    val content: List<Block> = emptyList(),
) {
    @Serializable
    @SerialName("com.seldeTia.app.data.ai.AnthropicClient.MessagesResponse.Block")
    data class Block(
        val type: String = "",
        val text: String = "",
    )
}
