/*
 * Compose title for the bookmark reason dialog: it shows the localized reason-title string in
 * titleLarge type and the palette's TitleText color, and can only be called inside a Column scope.
 */
package app.bookmarks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.NeoColors as ColorPalette
import com.callvault.app.R

@Composable
fun ColumnScope.BookmarkReasonDialogTitle() {
    Text(
        text = stringResource(R.string.bookmarks_reason_title),
        style = MaterialTheme.typography.titleLarge,
        color = ColorPalette.TitleText,
    )
}
