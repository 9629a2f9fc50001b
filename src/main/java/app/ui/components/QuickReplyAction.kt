/*
 * Builds an SMS compose intent for one number with an optional prefilled body and starts it. It
 * then always closes the sheet, whether or not any app could take the intent.
 */
@file:JvmName("LabeledSection")
@file:JvmMultifileClass

package app.ui.components

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.calllog.MessageTemplate

/**
 * Quick-reply sheet: opens the SMS app for [number] with [template]'s text (the caller's [name] put
 * in for `{name}`; empty for a message of one's own when [template] is null), then closes the sheet
 * through [onDone]. [color] is the label colour the sheet was opened with; sending doesn't need it.
 */
fun Action(
    number: String,
    onDone: () -> Unit,
    name: String,
    @Suppress("UNUSED_PARAMETER") color: String,
    context: Context,
    template: MessageTemplate?,
) {
    // Every `{name}` is replaced, so the body "Hi {name}, bye {name}" with name "Ann" becomes "Hi
    // Ann, bye Ann". A null template gives an empty draft.
    val text = template?.body?.replace("{name}", name) ?: ""
    // Uri.encode escapes characters such as '+' or spaces so the smsto: URI stays well-formed.
    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(number)))
        .putExtra("sms_body", text)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // If nothing handles smsto:, the exception is dropped and no message is shown to the user.
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
    // Runs on both paths, so the sheet closes even when no SMS app opened.
    onDone()
}
