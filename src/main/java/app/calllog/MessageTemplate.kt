package app.calllog

/** A reusable message text; [builtIn] marks templates that ship with the app. */
public data class MessageTemplate(
    val id: String,
    val label: String,
    val body: String,
    val builtIn: Boolean,
)
