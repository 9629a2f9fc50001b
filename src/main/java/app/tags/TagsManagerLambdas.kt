/*
 * Draws one of three fixed Compose pieces chosen by kind: a 96 dp spacer, the delete-confirmation
 * title or the merge-dialog title. The companion keeps one shared instance per kind. Each call
 * ignores its scope and changed arguments and hands the content to the file's render helper, which
 * runs it on the given composer.
 */
package app.tags

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callvault.app.R

/** Compose lambdas from `TagsManagerScreen`. */
internal class TagsManagerLambdas(private val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    // kind 0 runs in a lazy list item, kinds 1 and 2 in the dialog content scope
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = composer.render {
        when (kind) {
            0 -> Spacer(Modifier.height(96.dp))
            1 -> {
                Text(
                    stringResource(R.string.tags_delete_confirm_title),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind still shows the
                // merge title.
                Text(
                    stringResource(R.string.tags_merge_dialog_title),
                    style = MaterialTheme.typography.titleLarge
                )
            }
        }
    }

    /**
     * An instance holds nothing but kind, so these shared instances can be reused wherever they
     * are passed.
     */
    companion object {
        @JvmField val spacerItemLambda = TagsManagerLambdas(0)
        @JvmField val deleteDialogLambda = TagsManagerLambdas(1)
        @JvmField val mergeDialogLambda = TagsManagerLambdas(2)
    }
}

private fun Composer.render(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
