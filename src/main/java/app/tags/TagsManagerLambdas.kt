package app.tags

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

/** Compose lambdas from `TagsManagerScreen`. */
internal class TagsManagerLambdas(private val kind: Int) {

    // kind 0 runs in a lazy list item, kinds 1 and 2 in the dialog content scope
    @Composable
    operator fun invoke(scope: Any) {
        // Any kind other than 0 or 1 falls through to the merge dialog title, so only three kinds
        // are distinct.
        when (kind) {
            0 -> Spacer(c_2.d(Modifier, 96f))
            1 -> {
                Text(
                    stringResource(R.string.tags_delete_confirm_title),
                    style = MaterialTheme.typography.g
                )
            }
            else -> {
                Text(
                    stringResource(R.string.tags_merge_dialog_title),
                    style = MaterialTheme.typography.g
                )
            }
        }
    }

    /**
     * Shared instances let call sites reuse one lambda per kind instead of building a new one on
     * each recomposition.
     */
    companion object {
        val spacerItemLambda = TagsManagerLambdas(0)
        val deleteDialogLambda = TagsManagerLambdas(1)
        val mergeDialogLambda = TagsManagerLambdas(2)
    }
}
