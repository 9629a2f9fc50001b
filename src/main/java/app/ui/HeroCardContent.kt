/*
 * Lays out the call-detail hero card as a composable function object. The card has a header row
 * with a title element, name and number text and a badge, then an optional subtitle, then a save
 * row. The heading falls back to a formatted phone number, and the save state decides whether the
 * save button appears. Invocation goes through the private render helper, which calls the content
 * lambda with this composer.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.neo.NeoButtons as ActionButton
import app.kotlin.builtins.formatPhoneNumber
import app.ui.compose.ButtonStyle
import theme.NeoColors as ColorPalette

/**
 * Content of the call-detail hero card.
 */
class HeroCardContent(
    private val subtitle: String?,
    private val title: String?,
    private val fallbackTitle: String,
    // Recomposition flags handed over by the caller; not read by this content.
    step: Int,
    private val headerContent: () -> Unit,
    private val saveState: SaveState,
    private val onSaveClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) = composer.render {
        // A null or blank title yields the formatted fallback: with title null, the bold heading
        // is formatPhoneNumber applied to fallbackTitle.
        val resolvedTitle = title?.takeIf { !it.isBlank() }
            ?: formatPhoneNumber(fallbackTitle)

        Column(modifier = Modifier.padding(20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Receives title whenever it is non-null, even if blank, and otherwise the
                // unformatted fallback.
                HeroCardComponents.HeroTitle(title ?: fallbackTitle, size = 56.dp)

                Spacer(modifier = Modifier.width(12.dp))

                // Weight 1 lets the text column take the width left between the title element and
                // the badge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = resolvedTitle,
                        color = ColorPalette.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )

                    // The raw number is shown under the name only when a name is present.
                    if (title != null) {
                        Text(
                            text = formatPhoneNumber(fallbackTitle),
                            color = ColorPalette.TextSecondary,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                HeroCardComponents.StepBadge(headerContent)
            }

            // A null or blank subtitle is skipped together with its spacer, so no gap is left.
            if (subtitle != null && !subtitle.isBlank()) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = subtitle,
                    color = ColorPalette.TextSecondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                HeroCardComponents.SaveSection(saveState)
                // The weighted spacer pushes the save button to the row's trailing edge.
                Spacer(modifier = Modifier.weight(1f))

                // Every state except Saved shows the button, which passes clicks straight to
                // onSaveClick.
                if (saveState != SaveState.Saved) {
                    ActionButton.Button(
                        label = "Save to contacts",
                        onClick = onSaveClick,
                        buttonStyle = ButtonStyle.Primary,
                    )
                }
            }
        }
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
