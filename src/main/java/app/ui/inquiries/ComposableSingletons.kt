package app.ui.inquiries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common.ComparisonUtils
import app.ui.components.EmptyStateView
import app.ui.theme.ColorPalette
import com.callvault.app.R

// Static composable contents of the inquiries screen.
internal object ComposableSingletons {
    /**
     * Held as vals in an object, so each composition reuses the same lambda instance.
     */
    val convertButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.inquiries_action_convert),
            color = ColorPalette.actionColor,
        )
    }

    val convertDialogTitle: @Composable D.B_2.() -> Unit = {
        Text(
            text = stringResource(R.string.inquiries_convert_dialog_title),
            style = MaterialTheme.typography.g,
        )
    }

    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.inquiries_cancel))
    }

    /**
     * The empty-state texts are literal strings, unlike the string resources used by the other
     * contents, so they are never translated.
     */
    val emptyContent: @Composable (D.l0_2) -> Unit = {
        EmptyStateView(
            ComparisonUtils.emptyStateIcon(),
            "No inquiries yet",
            "Auto-saved unsaved callers land here.",
            androidx.compose.foundation.layout.c_2.c,
        )
    }
}
