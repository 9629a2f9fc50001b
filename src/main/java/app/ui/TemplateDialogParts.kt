/*
 * Holds the template editor's field labels as reusable composable lambdas and fills template
 * placeholders with a contact name.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Field labels of the template editor dialog ([ScreenComposable] last case). */
object TemplateDialogSingletons {
    val nameLabel: @Composable () -> Unit = { Text("Template name") }
    val bodyLabel: @Composable () -> Unit = { Text("Message") }
}

/** Fills a message template: `{name}` with [name] (or [fallbackName] when blank), `{firstName}` with its first word. */
object TemplateRenderer {
    fun render(body: String, name: String, fallbackName: String): String {
        val shown = name.ifBlank { fallbackName }
        // With a blank name and fallback "Alex Lee", "Hi {firstName}" becomes "Hi Alex"; a name
        // with no space is used whole.
        return body.replace("{name}", shown).replace("{firstName}", shown.substringBefore(' '))
    }
}
