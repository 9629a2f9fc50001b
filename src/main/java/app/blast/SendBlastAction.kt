/*
 * Builds a WhatsApp chat link from one blast recipient and a message template, opens it, then
 * marks the recipient as sent. A row gets an instance as its click callback, which is invoked with
 * no arguments.
 */
package app.blast

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.calllog.MessageTemplate

/**
 * A blast row's "Send" ([kind] 0): opens `https://wa.me/<digits>?text=<template body>` for
 * [recipient] ({name}/{firstName} filled with its name or [fallbackName]) and adds its number to the
 * sent set in [sentState].
 */
class SendBlastAction(
    private val recipient: BlastRecipient,
    private val template: MessageTemplate,
    private val fallbackName: String,
    private val context: Context,
    private val sentState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val name = recipient.name?.takeIf { it.isNotBlank() } ?: fallbackName
        // {firstName} is the name up to its first space, so "Ann Lee" gives "Ann" and a one-word
        // name gives itself.
        val text = template.body.replace("{name}", name).replace("{firstName}", name.substringBefore(' '))
        val digits = recipient.number.filter { it.isDigit() }
        // If no app can open the link, the failure is swallowed and the number is still marked as
        // sent below.
        runCatching {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits?text=" + Uri.encode(text)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        }
        val sent = sentState as MutableState<Set<String>>
        // The raw number is stored, not the digit-only form, so the set matches recipient.number.
        sent.value = sent.value + recipient.number
    }
}
