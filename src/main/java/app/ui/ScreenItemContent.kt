/*
 * Draws one small screen piece chosen by kind, casting subject to the type that piece needs. The
 * pieces are a String status pill, a Tag pill, an Insight card, or a TagRow entry in the tags
 * manager. textColor tints the pill text, the insight accent bar and the tag row dot, while the
 * other texts use fixed theme colours. A subject of the wrong type for the kind throws a
 * ClassCastException during composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoBadge as CountBadge
import app.calllog.Insight
import app.calllog.Tag
import app.tags.TagRow
import theme.TextMuted
import theme.TextPrimary
import theme.TextSecondary
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

internal class ScreenItemContent(
    private val kind: Int,
    private val textColor: Color,
    private val subject: Any
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Status pill
            0 -> Text(
                text = subject as String,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                color = textColor,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold
            )

            // Tag pill: optional emoji followed by the tag name
            1 -> {
                // A null emoji yields just the name; otherwise the emoji and the name are joined
                // by one space, e.g. emoji "*" and name "Work" give "* Work".
                val chip = subject as Tag
                Text(
                    text = "${if (chip.emoji != null) "${chip.emoji} " else ""}${chip.name}",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                    color = textColor,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // Insight card: colored accent bar next to the insight text
            2 -> {
                val insight = subject as Insight
                // IntrinsicSize.Min makes the row exactly as tall as its text, so the 4dp bar's
                // fillMaxHeight matches the text height instead of stretching to all the space it
                // is offered.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    Box(modifier = Modifier.width(4.dp).fillMaxHeight().background(textColor))
                    Text(
                        text = insight.text,
                        modifier = Modifier.padding(12.dp),
                        color = TextPrimary,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // Tag row in the tags manager
            else -> {
                val row = subject as TagRow
                val tag = row.tag
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 12dp circle filled with textColor, followed by a fixed 10dp gap.
                    Box(modifier = Modifier.size(12.dp).background(textColor, CircleShape))
                    Spacer(modifier = Modifier.width(10.dp))
                    val emoji = tag.emoji
                    // A null, empty or whitespace-only emoji is skipped together with its trailing
                    // spacer, so the name then follows the dot directly.
                    if (emoji != null && !emoji.isBlank()) {
                        Text(
                            text = emoji,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // weight(1f) gives the name column all leftover width, which pushes the usage
                    // badge to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = tag.name,
                                color = TextPrimary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.bodyLarge
                            )
                            // System tags get an extra muted label after the name, 8dp away; other
                            // tags show the name alone.
                            if (tag.isSystem) {
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = stringResource(R.string.tags_system_badge),
                                    color = TextMuted,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        val count = row.usageCount
                        // Only a count of exactly 1 uses the singular string. Zero and every other
                        // count use the plural resource, and both get the count as the format
                        // argument.
                        if (count == 1) {
                            Text(
                                text = stringResource(R.string.tags_usage_count, count),
                                color = TextSecondary,
                                style = MaterialTheme.typography.labelMedium
                            )
                        } else {
                            Text(
                                text = stringResource(R.string.tags_usage_count_plural, count),
                                color = TextSecondary,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The badge repeats the count only when it is positive, so a tag with zero
                    // uses shows just the text line. The spacer comes after the badge, leaving an
                    // 8dp gap before the row's end padding.
                    if (row.usageCount > 0) {
                        CountBadge(row.usageCount)
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
