/*
 * Provides the call-detail screen's composable pieces: a composable one-argument function type for
 * list items, the hero's save action, and the tags and follow-up cards. The cards only draw the
 * values they are given and report taps through their callbacks, leaving every change to the
 * caller.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calllog.Tag
import app.ui.compose.ButtonStyle
import app.ui.components.neo.NeoButton
import app.util.DateFormats
import kotlinx.datetime.Instant
import theme.NeoColors

/** A composable one-argument body (the call-detail list items): `item { lambda(this) }`. */
internal interface ComposeFunction1<in P, out R> {
    /**
     * Marking invoke composable lets implementations call composables, so it must itself be
     * invoked from composition.
     */
    @Composable
    operator fun invoke(p: P): R
}

/** The hero's "Save to contacts": raises [showSave], on which the screen opens the contacts app's insert form. */
internal class HeroSaveAction(
    private val viewModel: CallDetailViewModel,
    private val showSave: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Only the flag changes here; the opening happens where the screen observes showSave.
     */
    override fun invoke() {
        showSave.value = true
    }
}

/** Tags section of the call detail: the number's tags as chips (tap removes: [onRemove]) and "Add tag" ([onAdd]). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TagsCard(
    tags: List<Tag>,
    onAdd: Function0<*>,
    onRemove: kotlin.jvm.functions.Function1<Tag, Unit>,
    modifier: Modifier?,
) {
    // A null modifier falls back to Modifier, then the card fills the width with 16dp side and 8dp
    // vertical padding.
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("Tags", color = NeoColors.Heading, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        FlowRow(
            Modifier.padding(top = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip calls onRemove with its own tag; with no tags the row stays empty and only
            // the Add tag button shows.
            tags.forEach { tag ->
                AssistChip(
                    onClick = { onRemove(tag) },
                    label = { Text(tag.name) },
                    trailingIcon = { Icon(Icons.Filled.Close, contentDescription = "Remove tag") },
                )
            }
        }
        // onAdd is a Function0 with any result, so it is wrapped in a Unit lambda and its result
        // dropped.
        NeoButton("Add tag", { onAdd() }, modifier = Modifier.padding(top = 6.dp), variant = ButtonStyle.Secondary)
    }
}

/** Follow-up section: the pending follow-up with Edit / Snooze / Cancel, or "Set follow-up". */
@Composable
internal fun FollowUpCard(
    followUpAt: Instant?,
    onSetFollowUp: Function0<*>,
    onClearFollowUp: () -> Unit,
    onSnooze: Function0<*>,
    modifier: Modifier?,
) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("Follow-up", color = NeoColors.Heading, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
        // A non-null time selects the pending layout; null shows only the Set follow-up button.
        if (followUpAt != null) {
            Text(
                DateFormats.formatDate(followUpAt),
                modifier = Modifier.padding(top = 6.dp),
                color = NeoColors.Body,
                style = MaterialTheme.typography.bodyLarge,
            )
            Row(
                Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Edit reuses onSetFollowUp, so editing and first setting go through the same
                // callback.
                NeoButton("Edit", { onSetFollowUp() }, variant = ButtonStyle.Secondary)
                NeoButton("Snooze", { onSnooze() }, variant = ButtonStyle.Tertiary)
                // onClearFollowUp already returns Unit and is passed straight through.
                NeoButton("Cancel", onClearFollowUp, variant = ButtonStyle.Tertiary)
            }
        } else {
            NeoButton("Set follow-up", { onSetFollowUp() }, modifier = Modifier.padding(top = 6.dp), variant = ButtonStyle.Primary)
        }
    }
}
