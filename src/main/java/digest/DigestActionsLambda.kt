/*
 * Draws the digest's share action inside a top bar row. Each time it is invoked, it builds the
 * share handler from the current digest state, the context and the title.
 */
package digest

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.calllog.WeeklyDigest
import app.navigation.ActionFactory
import com.callvault.app.R

/**
 * Top bar actions of the weekly digest screen: a share button that sends the current digest as
 * text, with [shareTitle] as subject and chooser title.
 */
class DigestActionsLambda(
    val digestState: State<*>,
    val context: Context,
    val shareTitle: String,
    val kind: Int,
) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The unchecked cast requires digestState to hold a WeeklyDigest or null; a fresh
        // ActionFactory is made on every invocation.
        val onShare = ActionFactory(digestState as State<WeeklyDigest?>, context, shareTitle)
        composer.render {
            IconButton(onClick = onShare) {
                Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.digest_share_button))
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // content is called directly with this composer and 1 as its changed flags, so the caller's
    // changed value is not passed on.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
