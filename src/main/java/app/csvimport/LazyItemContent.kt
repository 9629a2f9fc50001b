/*
 * Renders one row of a lazy list from a shared item list, with kind choosing the layout. Kind 0
 * draws a contact as a name line over a smaller number line, and any other kind draws a top caller
 * as one formatted line. Each row ends with a divider.
 */
package app.csvimport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.TopCaller
import app.content.ContactRow
import com.callvault.app.R

// Lazy list row content: kind 0 shows a parsed contact row, any other kind a top caller line.
class LazyItemContent(
    val items: List<Any>,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Items are cast according to kind, so every entry must be a ContactRow when kind is 0 and
        // a TopCaller otherwise, or the cast throws.
        when (kind) {
            0 -> {
                val value = items[index] as ContactRow
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                ) {
                    val name = value.name
                    val normalized = value.normalized
                    // With no name, the number takes the main line, and the second line is left
                    // out so the number is not shown twice.
                    Text(
                        name ?: normalized,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    if (value.name != null) {
                        Text(
                            normalized,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                HorizontalDivider()
            }
            else -> {
                val caller = items[index] as TopCaller
                val name = caller.displayName
                // Arguments go in the order the format string expects: name or number, then call
                // count, then lead score.
                val string = stringResource(
                    R.string.digest_top_caller_row_fmt,
                    name ?: caller.normalizedNumber,
                    caller.callCount,
                    caller.leadScore,
                )
                Text(
                    string,
                    Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
                HorizontalDivider()
            }
        }
    }
}
