/*
 * Holds fixed composable lambdas for the call detail screen: a spacer for the end of the list, and
 * the title, body and dismiss-button slots of two confirmation dialogs, one built from the
 * note-delete strings and one from the detail-clear strings.
 */
package app.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.NeoSpacing as Spacing
import com.callvault.app.R

object CallDetailComposables {
    /**
     * Item content with no key. DetailLazyContent adds it as the last list item, leaving 32dp of
     * space after the final section.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(32.dp))
    }
    val deleteTitle: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.note_delete_confirm_title), style = MaterialTheme.typography.titleLarge)
    }
    /**
     * The spacer before the text separates the body from the title by the theme's section spacing.
     */
    val deleteBody: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.size(Spacing.section))
        Text(stringResource(R.string.note_delete_confirm_body))
    }
    val clearDismissButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.detail_clear_confirm_dismiss))
    }
    val clearTitle: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(R.string.detail_clear_confirm_title), style = MaterialTheme.typography.titleLarge)
    }
    val clearBody: @Composable ColumnScope.() -> Unit = {
        Spacer(Modifier.size(Spacing.section))
        Text(stringResource(R.string.detail_clear_confirm_body))
    }
    /**
     * Shows the same dismiss label as clearDismissButton, but as a separate lambda instance.
     */
    val clearDismissButtonCopy: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.detail_clear_confirm_dismiss))
    }
}
