/*
 * Draws one ContactMeta as a full-width card. A weighted text column sits beside a Convert button,
 * combinedClickable routes tap and long press, and the container colour follows the selection. The
 * caller owns the selection and every action, and the card keeps no state of its own.
 */
@file:JvmName("InquiryCard")
@file:JvmMultifileClass

package app.collections.holder

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.calllog.ContactMeta
import app.ui.inquiries.ComposableSingletons
import java.text.DateFormat
import java.util.Date
import theme.NeoColors

/**
 * One inquiry row: name (or number), number, call count and last call; [selected] highlights it.
 * Tap calls [onClick], long press [onLongClick], and its Convert button [onConvert].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun render(inquiry: ContactMeta, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, onConvert: () -> Unit) {
    // combinedClickable comes after the padding, so the 16 dp side margins are not part of the
    // touch area.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick),
        colors = if (selected) {
            // Selection changes only the container colour, to the theme's secondaryContainer;
            // unselected cards keep the default colours.
            CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            CardDefaults.cardColors()
        },
    ) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, bottom = 12.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column whatever width the button leaves, so long text
            // shrinks and never pushes Convert off the row.
            Column(Modifier.weight(1f)) {
                // A null displayName falls back to the number, and one ellipsized line keeps long
                // names from making the card taller.
                Text(
                    inquiry.displayName ?: inquiry.normalizedNumber,
                    color = NeoColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // lastCallDate is shown in the device locale as a medium date and short time, for
                // example "+15551234567 · 3 calls · " followed by that date and time.
                Text(
                    "${inquiry.normalizedNumber} · ${inquiry.totalCalls} calls · " +
                        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                            .format(Date(inquiry.lastCallDate.toEpochMilliseconds())),
                    color = NeoColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The button takes its content from a shared holder, and its click goes only to
            // onConvert, not to the card's click.
            TextButton(onClick = onConvert, content = ComposableSingletons.convertButtonContent)
        }
    }
}
