/*
 * Fills a template for one recipient: every {name} and every {firstName} is replaced.
 */
@file:JvmName("ListFactory")

package app.export

/**
 * A message template's text for one recipient: `{name}` becomes [name] (or [fallbackName] when it is
 * blank) and `{firstName}` its first word.
 */
fun renderTemplate(body: String, name: String?, fallbackName: String): String {
    val shown = name?.takeIf { it.isNotBlank() } ?: fallbackName
    // Name "A B" yields "A B" and "A". The name is not trimmed, so " A" yields an empty first
    // name.
    return body.replace("{name}", shown).replace("{firstName}", shown.substringBefore(' '))
}
