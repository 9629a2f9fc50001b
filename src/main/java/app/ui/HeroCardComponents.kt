/*
 * Draws the call-detail hero card and its small parts. show puts HeroCardContent on a full-width
 * surface, calling it as a composable with the card's values. Below that comes a row with the lead
 * score and, only when onSummarize is non-null, a Summarize button. The other functions are the
 * pieces that content draws: the initials avatar, the edit button and the save-state label.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoSurface
import avatar.AvatarKit
import theme.NeoColors

/** Pieces of the call-detail hero card: the card itself ([show]) and the parts [HeroCardContent] draws. */
object HeroCardComponents {
    /**
     * The hero card: [HeroCardContent] (avatar, name, number, [summary], save state and "Save to
     * contacts") on a surface, then the lead score and, when [onSummarize] is given, its action.
     */
    @Composable
    fun show(
        name: String?,
        numberLabel: String,
        saveState: SaveState,
        leadScore: Int,
        onEdit: () -> Unit,
        onSave: () -> Unit,
        summary: String?,
        onSummarize: (() -> Unit)?,
    ) {
        NeoSurface(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Column {
                // HeroCardContent is a function object, and the cast lets it be called as a
                // composable inside this column with its own argument order.
                @Suppress("UNCHECKED_CAST")
                (HeroCardContent(summary, name, numberLabel, leadScore, onEdit, saveState, onSave)
                    as @Composable () -> Unit)()
                Row(
                    Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The score shows as a plain number, so 72 gives "Lead score 72".
                    Text("Lead score $leadScore", color = NeoColors.TextSecondary, style = MaterialTheme.typography.labelLarge)
                    // A null onSummarize hides the action entirely rather than showing a disabled
                    // button.
                    if (onSummarize != null) {
                        TextButton(onClick = onSummarize) { Text("Summarize") }
                    }
                }
            }
        }
    }

    /** The contact's initial in a [size] circle. */
    @Composable
    fun HeroTitle(name: String, size: Dp) {
        AvatarKit.initialsAvatar(name, null, size, null)
    }

    /** The card's edit action. */
    @Composable
    fun StepBadge(onClick: () -> Unit) {
        IconButton(onClick = onClick) { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
    }

    /** "Saved", "Auto-saved" or "Not saved", coloured by [saveState]. */
    @Composable
    fun SaveSection(saveState: SaveState) {
        // This when has no else branch and covers Saved, AutoSaved and Unsaved, so any further
        // SaveState value needs its own label and colour here.
        val (label, color) = when (saveState) {
            SaveState.Saved -> "Saved" to NeoColors.ScoreHigh
            SaveState.AutoSaved -> "Auto-saved" to NeoColors.info
            SaveState.Unsaved -> "Not saved" to NeoColors.warning
        }
        Text(label, color = color, style = MaterialTheme.typography.labelLarge)
    }
}
