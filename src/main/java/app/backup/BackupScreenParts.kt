/*
 * Supplies the backup screen's section composables plus callback classes for Drive, the CSV import
 * list and quick replies. Each section reads a BackupUiState snapshot from the given State,
 * disables its buttons while isWorking is true, and sends work to BackupViewModel, mostly as
 * coroutines in its viewModelScope. No dialog is opened here: sections raise the screen's
 * pendingAuth flag or launch its file pickers, and the screen reacts. The callback classes keep
 * their inputs as fields, so they can be built once and passed around as plain functions.
 */
package app.backup

import app.ui.components.Action as QuickReplyAction

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.calllog.MessageTemplate
import app.csvimport.CsvImportUiState
import app.csvimport.LazyItemContent
import app.ui.compose.ButtonStyle
import app.ui.components.neo.NeoButton
import com.callvault.app.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import theme.NeoColors

// The backup screen's own pieces (and the quick-reply / CSV pieces of the same merged content
// class, ScreenContent), drawn by ScreenContent.

/** One titled card of the backup screen. */
@Composable
fun SectionCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    // The content runs in a full-width Column padded 16dp with 8dp between children, so sections
    // need no spacing of their own.
    Card(modifier) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/**
 * Every section starts with this pair: a title, then a muted line of explanation.
 */
@Composable
private fun SectionHeader(title: String, body: String) {
    Text(title, color = NeoColors.textPrimary, style = MaterialTheme.typography.titleMedium)
    Text(body, color = NeoColors.textMuted, style = MaterialTheme.typography.bodySmall)
}

/**
 * Encrypted backup now: with a saved passphrase it backs up at once, otherwise it asks for one
 * ([pendingAuth] true opens the screen's passphrase dialog).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupStatusSection(state: State<BackupUiState>, viewModel: BackupViewModel, pendingAuth: MutableState<*>) {
    // One snapshot per composition; the click lambda sees passphraseSet as it stood when this
    // composition ran.
    val s = state.value
    SectionHeader(
        "Encrypted backup",
        if (s.passphraseSet) "Your data is saved to an encrypted .cvb file in Downloads."
        else "Set a passphrase first. You need it to restore the backup.",
    )
    // Shown only while isWorking is true, the same condition that disables the action buttons of
    // these sections.
    if (s.isWorking) LinearProgressIndicator(Modifier.fillMaxWidth())
    // The cast requires pendingAuth to hold a Boolean; a wrongly typed state throws only when the
    // button is tapped without a passphrase.
    NeoButton(
        text = "Back up now",
        onClick = {
            if (s.passphraseSet) viewModel.startBackup(null) else (pendingAuth as MutableState<Boolean>).value = true
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !s.isWorking,
    )
}

/** Restore from a picked `.cvb` file ([picker] opens the file picker). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupExportSection(picker: ActivityResultLauncher<*>, state: State<BackupUiState>) {
    SectionHeader("Restore from file", "This will replace all your data. Pick a .cvb file and enter its passphrase.")
    NeoButton(
        text = "Restore…",
        onClick = { (picker as ActivityResultLauncher<Array<String>>).launch(arrayOf("*/*")) },
        variant = ButtonStyle.Secondary,
        enabled = !state.value.isWorking,
    )
}

/** Verify a picked `.cvb` file ([picker] opens the file picker). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupImportSection(picker: ActivityResultLauncher<*>, state: State<BackupUiState>) {
    SectionHeader("Verify a backup file", "Confirms a .cvb file decrypts and parses cleanly. Nothing in your live data is touched.")
    // Same picker call as restore; only the launcher passed in and the tertiary style differ, so
    // the picked file goes to whatever handler that launcher has.
    NeoButton(
        text = "Verify…",
        onClick = { (picker as ActivityResultLauncher<Array<String>>).launch(arrayOf("*/*")) },
        variant = ButtonStyle.Tertiary,
        enabled = !state.value.isWorking,
    )
}

/** The backup passphrase: whether one is saved, and setting or changing it ([pendingAuth] opens the dialog). */
@Suppress("UNCHECKED_CAST")
@Composable
fun BackupSettingsSection(state: State<BackupUiState>, pendingAuth: MutableState<*>) {
    // passphraseSet picks both the description and the button text.
    val set = state.value.passphraseSet
    SectionHeader("Passphrase", if (set) "A backup passphrase is saved on this device." else "No passphrase saved yet.")
    // Raises the same pendingAuth flag as Back up now without a passphrase, so one dialog serves
    // both setting and changing it.
    TextButton(onClick = { (pendingAuth as MutableState<Boolean>).value = true }) {
        Text(if (set) "Change passphrase" else "Set passphrase")
    }
}

/** Automatic daily backup on/off and how many days of backups are kept (3..14). */
@Composable
fun BackupMaintenanceSection(viewModel: BackupViewModel, state: State<BackupUiState>) {
    val s = state.value
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Automatic daily backup", Modifier.weight(1f), color = NeoColors.textPrimary)
        // The switch shows the stored state; each toggle launches ScheduleDailyBackup in
        // viewModelScope, and the switch moves only once that state changes.
        Switch(
            checked = s.autoBackupEnabled,
            onCheckedChange = { enabled -> viewModel.viewModelScope.launch { ScheduleDailyBackup(viewModel, enabled) } },
        )
    }
    Text("Keep backups for ${s.retention} days", color = NeoColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
    // 10 steps split 3..14 into 12 stops, one per day; a drag value of 6.6 rounds to 7, and each
    // change launches its own SetRetentionDays coroutine.
    Slider(
        value = s.retention.toFloat(),
        onValueChange = { days -> viewModel.viewModelScope.launch { SetRetentionDays(viewModel, days.roundToInt()) } },
        valueRange = 3f..14f,
        steps = 10,
    )
}

/**
 * Google Drive backup: the on/off switch ([onEnable], signs in first when needed), the signed-in
 * account with auto upload, upload now and sign out, or a sign-in button ([onSignIn]).
 */
@Composable
fun BackupSectionContent(
    state: BackupUiState,
    onSignIn: () -> Unit,
    onEnable: (Boolean) -> Unit,
    onSignOut: () -> Unit,
    onUpload: () -> Unit,
    onAutoUpload: (Boolean) -> Unit,
) {
    SectionCard(Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.cv_backup_cloud_title), stringResource(R.string.cv_backup_drive_explainer))
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.cv_backup_drive_toggle), Modifier.weight(1f), color = NeoColors.textPrimary)
            // Disabled while a Drive operation is busy, so it can't be toggled during one.
            Switch(checked = state.driveEnabled, onCheckedChange = onEnable, enabled = !state.driveBusy)
        }
        if (state.driveBusy) LinearProgressIndicator(Modifier.fillMaxWidth())
        // A signed-in email selects the account layout; null shows only the sign-in button.
        val email = state.driveSignedInEmail
        if (email != null) {
            Text(stringResource(R.string.cv_backup_drive_signed_in, email), color = NeoColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.cv_backup_drive_auto_upload), Modifier.weight(1f), color = NeoColors.textPrimary)
                Switch(checked = state.driveAutoUpload, onCheckedChange = onAutoUpload)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Upload now is blocked while busy, but sign-out stays available.
                NeoButton(text = stringResource(R.string.cv_backup_drive_upload_now), onClick = onUpload, enabled = !state.driveBusy)
                NeoButton(text = stringResource(R.string.cv_backup_drive_signout), onClick = onSignOut, variant = ButtonStyle.Tertiary)
            }
        } else {
            NeoButton(text = "Sign in with Google", onClick = onSignIn, variant = ButtonStyle.Secondary, enabled = !state.driveBusy)
        }
    }
}

/** Drive sign-in (kind 3): [BackupViewModel.startDriveSignIn] from [activity]. */
class BoundCallback(private val kind: Int, private val viewModel: BackupViewModel, private val activity: Activity) : () -> Unit {
    /**
     * Sign-in starts from the activity captured at construction.
     */
    override fun invoke() = viewModel.startDriveSignIn(activity)
}

/**
 * Kind 8 (a [Function1] of Boolean): turns Drive backup on or off for the backup view model in
 * [second] from the activity in [first], signing in first when needed. Kind 12 (a [Function0]):
 * runs the sheet action [second], then closes the sheet through [first].
 */
class BoundAction(private val kind: Int, private val first: Any, private val second: Any) : () -> Unit, (Boolean) -> Unit {
    /**
     * Both casts require zero-argument functions; if the action throws, the close step is never
     * reached and the sheet stays open.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (second as () -> Unit)()
        (first as () -> Unit)()
    }

    override fun invoke(enabled: Boolean) {
        // The call returns at once; SyncAfterSignIn runs as a coroutine in the view model's scope,
        // so it outlives the click and the composable.
        val viewModel = second as BackupViewModel
        viewModel.viewModelScope.launch { SyncAfterSignIn(viewModel, enabled, first as Activity) }
    }
}

/** Lazy rows of the parsed CSV contacts (kind 17) in [holder]'s state. */
class StateListContent(private val holder: State<CsvImportUiState>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // rows is read each time the list content is built, and one lazy item is added per row,
        // each drawn by LazyItemContent with its index.
        val rows = holder.value.rows
        scope.items(rows.size) { index -> LazyItemContent(rows, 0)(this, index) }
    }
}

/** Opens the CSV file picker (kind 2) through [launcher] (an OpenDocument launcher). */
class LauncherAction(private val launcher: ActivityResultLauncher<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (launcher as ActivityResultLauncher<Array<String>>)
            .launch(arrayOf("text/csv", "text/comma-separated-values", "text/plain", "*/*"))
    }
}

/** One quick-reply template: its label and a one-line preview of its text; tap sends it. */
@Composable
fun QuickReplyTemplateRow(template: MessageTemplate, onClick: () -> Unit) {
    // The whole column is the click target, with 10dp of vertical padding inside it.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp)) {
        Text(template.label, color = NeoColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
        // The body preview is cut to one line with an ellipsis.
        Text(template.body, color = NeoColors.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Sends [template] to [number] as a text message (the SMS app opens with the text filled in, the
 * caller's [name] put in for `{name}`), then closes the sheet through [onDone]. [color] is the
 * label colour the sheet was opened with; it isn't needed to send.
 */
class TemplateReplyAction(
    private val template: MessageTemplate,
    private val number: String,
    private val onDone: () -> Unit,
    private val name: String,
    private val color: String,
    private val context: Context,
) : () -> Unit {
    /**
     * All sending is delegated to QuickReplyAction with the captured number, callback, name,
     * colour, context and template.
     */
    override fun invoke() = QuickReplyAction(number, onDone, name, color, context, template)
}

/** Label of the quick-reply sheet's own-message button. */
@Composable
fun QuickReplyCustomLabel() {
    Text("Write a message")
}

/** Label of the quick-reply sheet's second button (managing the templates). */
@Composable
fun QuickReplySecondaryLabel() {
    // The manage label comes from a string resource, so it follows the device language.
    Text(stringResource(R.string.quickreply_manage))
}
