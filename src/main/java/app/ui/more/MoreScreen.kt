/*
 * Lays out the More tab from lists of MoreItem. Content builds four groups whose taps either
 * navigate through a remembered NavigateAction or raise a sign-out confirm flag. It hands the
 * lists to ScreenLambda as the body of one scrolling column. MoreGroup and MoreFooter draw a
 * titled card of entries and the app name line. Sign-out never runs straight from its entry: the
 * entry only sets confirmSignOut, and onSignOut runs from the dialog's confirm button.
 */
package app.ui.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.ContactPage
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.Label
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShortText
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material.icons.filled.Timeline
import androidx.compose.material.icons.filled.ViewKanban
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.nav.NavigateAction
import app.ui.screens.ScreenLambda
import com.callvault.app.R

/** One entry of a More-tab group: label, icon and what a tap does. */
data class MoreItem(
    val label: String,
    val icon: ImageVector,
    val onClick: () -> Any?,
)

/** The More tab: the Data, Automation, App and Account groups, then the app footer. */
@Suppress("UNCHECKED_CAST")
object MoreScreen {
    /**
     * Items open their screens through [navController] ([NavigateAction] ids 0–13); "Sign out" asks
     * first, then runs [onSignOut].
     */
    @JvmStatic
    @Composable
    fun Content(navController: NavHostController, modifier: Modifier? = null, onSignOut: () -> Unit) {
        // rememberSaveable keeps the confirm dialog open across activity recreation; it only
        // becomes true from the sign-out entry.
        val confirmSignOut = rememberSaveable { mutableStateOf(false) }
        // Each NavigateAction is remembered per navController, so the same instance survives
        // recomposition. Ids follow NavigateAction's numbering, not display order: Stats uses 10
        // between 0 and 1. remember is positional, so these entries must stay unconditional and in
        // a fixed order.
        val data = listOf(
            MoreItem("Weekly digest", Icons.Filled.DateRange, remember(navController) { NavigateAction(navController, 0) }),
            MoreItem("Stats", Icons.Filled.BarChart, remember(navController) { NavigateAction(navController, 10) }),
            MoreItem(stringResource(R.string.pipeline_screen_title), Icons.Filled.ViewKanban, remember(navController) { NavigateAction(navController, 1) }),
            MoreItem("Export", Icons.Filled.FileDownload, remember(navController) { NavigateAction(navController, 3) }),
            MoreItem(stringResource(R.string.csv_import_screen_title), Icons.Filled.FileUpload, remember(navController) { NavigateAction(navController, 2) }),
        )
        // Automation entries use ids 4 to 9, again not in display order, so moving a row means
        // moving its whole MoreItem with its id.
        val automation = listOf(
            MoreItem(stringResource(R.string.cv_tags_title), Icons.Filled.Label, remember(navController) { NavigateAction(navController, 4) }),
            MoreItem(stringResource(R.string.cv_rules_title), Icons.Filled.AutoAwesome, remember(navController) { NavigateAction(navController, 6) }),
            MoreItem("Lead scoring", Icons.Filled.Speed, remember(navController) { NavigateAction(navController, 7) }),
            MoreItem("Message templates", Icons.Filled.ShortText, remember(navController) { NavigateAction(navController, 5) }),
            MoreItem(stringResource(R.string.cv_autosave_title), Icons.Filled.PersonAdd, remember(navController) { NavigateAction(navController, 9) }),
            MoreItem("Real-time caller info", Icons.Filled.Timeline, remember(navController) { NavigateAction(navController, 8) }),
        )
        // The App group holds the remaining ids, 11 to 13.
        val app = listOf(
            MoreItem(stringResource(R.string.cv_settings_title), Icons.Filled.Settings, remember(navController) { NavigateAction(navController, 13) }),
            MoreItem(stringResource(R.string.cv_update_settings_title), Icons.Filled.SystemUpdate, remember(navController) { NavigateAction(navController, 11) }),
            MoreItem(stringResource(R.string.cv_docs_title), Icons.AutoMirrored.Filled.Help, remember(navController) { NavigateAction(navController, 12) }),
        )
        // This entry's click isn't remembered and doesn't navigate; it only raises confirmSignOut
        // so the dialog below asks first.
        val account = listOf(
            MoreItem(stringResource(R.string.cv_backup_drive_signout), Icons.AutoMirrored.Filled.Logout) { confirmSignOut.value = true },
        )
        // The whole tab scrolls as one column with 16dp gaps between whatever the content block
        // emits.
        Column(
            (modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(data, automation, app, account) {
                // Remembered on the four lists, which are rebuilt every composition but compare by
                // content, so a new ScreenLambda is made only when a list stops equalling its
                // previous value; the result is cast to a ColumnScope content block.
                ScreenLambda(data, automation, app, account, 5)
            } as @Composable ColumnScope.() -> Unit,
        )
        if (confirmSignOut.value) {
            // Confirm clears the flag before calling onSignOut, so the dialog is gone whatever
            // onSignOut then does; dismiss and Cancel only clear it.
            AlertDialog(
                onDismissRequest = { confirmSignOut.value = false },
                title = { Text(stringResource(R.string.cv_backup_drive_signout)) },
                confirmButton = {
                    TextButton(onClick = {
                        confirmSignOut.value = false
                        onSignOut()
                    }) { Text(stringResource(R.string.cv_backup_drive_signout)) }
                },
                dismissButton = {
                    TextButton(onClick = { confirmSignOut.value = false }) { Text(stringResource(R.string.cv_common_cancel)) }
                },
            )
        }
    }
}

/** A titled card of More-tab entries; [items] holds [MoreItem]s. */
@Composable
fun MoreGroup(title: String, items: List<*>) {
    // The title sits above the card; the entries inside the card are stacked with no spacing of
    // their own.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
        Card(Modifier.fillMaxWidth()) {
            for (entry in items) {
                // Every element must be a MoreItem; anything else makes this cast throw.
                val item = entry as MoreItem
                // The whole row is clickable, and whatever onClick returns is ignored; the icon
                // has no content description because the headline text already labels the row.
                ListItem(
                    headlineContent = { Text(item.label) },
                    leadingContent = { Icon(item.icon, contentDescription = null) },
                    modifier = Modifier.clickable { item.onClick() },
                )
            }
        }
    }
}

/** App name and installed version at the bottom of the More tab. */
@Composable
fun MoreFooter() {
    val context = LocalContext.current
    // Looked up once per context; if getPackageInfo throws, runCatching yields null, and a null
    // versionName gives null as well.
    val version = remember(context) {
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
    }
    // listOfNotNull drops a missing version, so the footer is either the app name alone or the
    // name, a space and the version.
    Text(
        listOfNotNull(stringResource(R.string.app_name), version).joinToString(" "),
        Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
