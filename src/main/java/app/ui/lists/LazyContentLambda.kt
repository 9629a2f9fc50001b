/*
 * Fills a lazy list from a captured value held as Any?, which is cast to WeeklyDigest when
 * invoked. Each top caller becomes one full-width text row built from a format string resource.
 */
package app.ui.lists

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.WeeklyDigest
import com.callvault.app.R

/** List content of the weekly digest's top callers ([kind] 18): one row per caller. */
class LazyContentLambda(
    val captured: Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // captured must be a WeeklyDigest; a null or any other value makes this cast throw.
        val digest = captured as WeeklyDigest
        // No key is given, so rows are tracked by position; an empty topCallers adds nothing. The
        // name falls back to the number, and leadScore is passed as text.
        scope.items(digest.topCallers) { caller ->
            Text(
                stringResource(
                    R.string.digest_top_caller_row_fmt,
                    caller.displayName ?: caller.normalizedNumber,
                    caller.callCount,
                    caller.leadScore.toString(),
                ),
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
