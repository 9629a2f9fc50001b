/*
 * Models an AI narrative call as either success text or a failure message.
 */
package app.ai

/**
 * Outcome of an AI narrative request: the generated text, or a message to show the user.
 */
sealed class AiResult {
    data class Success(val narrative: String) : AiResult()

    data class Failure(val message: String) : AiResult()
}
