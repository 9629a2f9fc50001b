/*
 * Shows the progress of sending one template to many leads by hand, one tap per lead. The set of
 * sent numbers lives here in saveable state and is handed to each share action, so the counter and
 * each row's Sent label recompose as the set grows. The started flag belongs to the caller, which
 * can read from it that at least one send was tapped. Closing is left to onDismiss from the OK
 * button.
 */
package app.pipeline

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.MessageTemplate
import app.ui.pipeline.LeadInfo
import app.ui.pipeline.WhatsAppShareAction
import com.callvault.app.R

/**
 * The bulk WhatsApp sheet: one row per lead with a Send button ([WhatsAppShareAction]) that opens
 * `https://wa.me/<digits>?text=<template body>` for it and marks it sent; [started] turns true
 * with the first send.
 */
@Composable
fun BulkBlastProgressBody(
    targets: List<LeadInfo>,
    started: MutableState<Boolean>,
    template: MessageTemplate?,
    context: Context,
    onDismiss: () -> Unit,
) {
    // Numbers are the identity of a lead here: rows are keyed by number and this set holds
    // numbers. Two leads with the same number therefore count as one sent entry.
    val sent = rememberSaveable { mutableStateOf(emptySet<String>()) }
    // Resolved during composition because stringResource cannot be called from the click handler
    // that needs it.
    val fallbackName = stringResource(R.string.template_fallback_name)
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.bulk_blast_progress_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.bulk_blast_progress_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp))
        // Shows sent against total, for example 3 of 10 once three rows have been sent.
        Text(stringResource(R.string.bulk_blast_done_count_fmt, sent.value.size, targets.size), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(8.dp))
        // weight with fill false lets the list shrink to its content while keeping the OK button
        // below on screen when the list is long.
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(targets, key = { it.number }) { lead ->
                Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        // A lead without a display name shows its number on both lines.
                        Text(lead.displayName ?: lead.number, style = MaterialTheme.typography.bodyLarge)
                        Text(lead.number, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                    // Once a number is in the set, its button is replaced by the label, so a lead
                    // cannot be sent twice from this sheet.
                    if (lead.number in sent.value) {
                        Text(stringResource(R.string.bulk_blast_sent), color = MaterialTheme.colorScheme.primary)
                    } else {
                        // started is set after the share action returns, on every tap, and is
                        // never cleared here.
                        OutlinedButton(onClick = {
                            WhatsAppShareAction(lead, template, fallbackName, context, sent, 0).invoke()
                            started.value = true
                        }) { Text("Send") }
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // The button uses the platform's own OK string.
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.ok)) }
    }
}
