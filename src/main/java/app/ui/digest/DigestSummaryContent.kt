/*
 * Draws the digest summary card's body from a class that drives the composer itself. invoke hands
 * one composable block to render, and that block reads the loading state on each composition.
 * While loading is true it shows a progress bar in place of the narrative and disables Regenerate.
 * Regenerate passes this same digest back to the view model.
 */
package app.ui.digest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.WeeklyDigest
import com.callvault.app.R
import digest.DigestViewModel

/**
 * Body of the weekly digest's AI summary card ([kind] 9): a progress bar while the summary is being
 * written, else the summary text, and a Regenerate button.
 */
class DigestSummaryContent(
    val digest: WeeklyDigest,
    val viewModel: DigestViewModel,
    val loading: State<*>,
    val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * scope and changed are not used; the whole body is composed through render with the composer
     * received here.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.render {
            // loading is typed State<*>, so its value is cast; it must hold a Boolean or this cast
            // throws a ClassCastException.
            val busy = loading.value as Boolean
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (busy) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                } else {
                    // A digest with no narrative shows an empty text rather than removing the
                    // line.
                    Text(digest.aiNarrative.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                }
                // The button is disabled while busy, so this card can't start another regenerate
                // while the progress bar shows.
                TextButton(onClick = { viewModel.regenerate(digest) }, enabled = !busy) {
                    Text(stringResource(R.string.digest_ai_regenerate))
                }
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls content directly with this composer and a changed value of 1, because invoke here is
    // not a composable function and can't call it the usual way.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
