/*
 * Keeps four fixed composable lambdas for the inquiries screen as properties of one object, so
 * each is built once and the same instance is reused whenever a button, dialog title or empty-list
 * slot is filled. Their text comes from string resources, except for the hard-coded strings in the
 * empty state.
 */
package app.ui.inquiries

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.neo.EmptyState as EmptyStateView
import theme.NeoColors as ColorPalette
import com.callvault.app.R

// Static composable contents of the inquiries screen.
internal object ComposableSingletons {
    /**
     * Unlike the cancel label, this label overrides its color with the palette's action color.
     */
    val convertButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.inquiries_action_convert),
            color = ColorPalette.actionColor,
        )
    }

    val convertDialogTitle: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.inquiries_convert_dialog_title),
            style = MaterialTheme.typography.titleLarge,
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.inquiries_cancel))
    }

    /**
     * The padding argument is not applied; the empty state simply fills all available size.
     */
    val emptyContent: @Composable (PaddingValues) -> Unit = {
        EmptyStateView(
            Icons.Outlined.Inbox,
            "No inquiries yet",
            "Auto-saved unsaved callers land here.",
            modifier = Modifier.fillMaxSize(),
        )
    }
}
