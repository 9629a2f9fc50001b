package app.ui.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import theme.NeoColors as ColorDefaults
import theme.NeoColors as ColorPalette
import theme.NeoColors as ThemeColors

/**
 * A [Function2] lambda that renders small count texts.
 *
 * The 'kind' parameter selects which variant to render:
 * - 0: Match count preview of the auto-tag rule editor
 * - 1: Overflow count of a call's tags
 * - else: Pipeline score badge
 */
class BadgeComposable(
    @JvmField val count: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The lambda is rebuilt on every call, so the branch always follows the current kind and
     * count.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                0 -> {
                    // The plural or format resource receives count as its argument, so the
                    // displayed number comes from the resource text.
                    val matchCountText = stringResource(
                        R.string.rule_editor_preview_match_count,
                        count,
                    )
                    // The 12.dp padding wraps only the preview text, leaving the two small badges
                    // tight.
                    Box(modifier = Modifier.padding(12.dp)) {
                        Text(
                            text = matchCountText,
                            color = ColorPalette.previewText,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                1 -> {
                    // Count is shown as given, so 3 hidden tags read "+3"; zero or negative values
                    // are not filtered here.
                    val expansionLabel = "+${count}"
                    Text(
                        text = expansionLabel,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = ThemeColors.tagOverflowText,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                else -> {
                    // The score is shown as the raw integer with no prefix or clamping.
                    Text(
                        text = count.toString(),
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = ColorDefaults.scoreBadgeText,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // A composable lambda compiles to a (Composer, Int) function, so it can run with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
