/*
 * Draws one of three screen bodies from a single class: a backup page, a quick-reply template
 * sheet, or a CSV import screen. Each public constructor fixes a kind number and packs its
 * arguments into the same untyped slots (state, first through fourth, callback, extra). invoke
 * then dispatches on kind, and the matching private composable casts each slot back to the type
 * its constructor stored. Because the casts are unchecked, a slot must only be read by the
 * composable whose constructor filled it. Click handlers are built inside remember, keyed on the
 * values they capture, so they are recreated only when those values change.
 */
package app.backup

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calllog.MessageTemplate
import app.ui.components.neo.EmptyState
import app.csvimport.CsvImportUiState as CsvImportState
import app.csvimport.error
import app.csvimport.isImporting
import app.csvimport.result
import app.csvimport.skippedCount
import app.csvimport.CsvImportViewModel
import app.csvimport.ImportButtonLabel
import app.csvimport.PickFileButtonLabel
import app.navigation.ContactsActionTask as CapturedTask
import com.callvault.app.R

/**
 * Screen content lambda. Its kind selects the screen body to draw.
 */
class ScreenContent private constructor(
    private val kind: Int,
    private val state: State<*>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val callback: Any?,
    private val extra: Any?,
) {

    /** Backup page content composable function. */
    constructor(
        viewModel: BackupViewModel,
        activity: Activity,
        repository: SnackbarHostState,
        state: State<*>,
        pendingAuth: MutableState<*>,
        onLoadContacts: ActivityResultLauncher<*>,
        onDownloadCsv: ActivityResultLauncher<*>,
    ) : this(
        kind = 0,
        state = state,
        first = viewModel,
        second = activity,
        third = repository,
        fourth = pendingAuth,
        callback = onLoadContacts,
        extra = onDownloadCsv,
    )

    /** Quick reply sheet content composable function. */
    constructor(
        state: State<*>,
        doneLabel: String,
        laterLabel: String,
        eyebrowLabel: String,
        context: Context,
        onLoadContacts: () -> Unit,
        onDownloadCsv: (() -> Unit)?,
    ) : this(
        kind = 1,
        state = state,
        first = doneLabel,
        second = laterLabel,
        third = eyebrowLabel,
        fourth = context,
        callback = onLoadContacts,
        extra = onDownloadCsv,
    )

    /** CSV imports content composable function. */
    constructor(
        onPickFile: ActivityResultLauncher<*>,
        state: State<*>,
        repository: Context,
        viewModel: CsvImportViewModel,
        pickFileLabel: String,
        importRecordsLabel: String,
        onDownloadCsv: ActivityResultLauncher<*>,
    ) : this(
        kind = 2,
        state = state,
        first = repository,
        second = viewModel,
        third = pickFileLabel,
        fourth = importRecordsLabel,
        callback = onPickFile,
        extra = onDownloadCsv,
    )

    /**
     * Dispatches on kind: 0 and 1 pick their own bodies, and any other value, which here can only
     * be 2 from the CSV constructor, draws the import screen. scope is passed straight through.
     * For kind 2 it must be a PaddingValues, or the cast in CsvImportContent throws.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> StandardPageContent(scope)
            1 -> QuickReplySheetContent(scope)
            else -> CsvImportContent(scope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun StandardPageContent(
        scope: Any?,
    ) {
        // These casts mirror the backup constructor's slot order. The state cast to
        // State<BackupUiState> is unchecked, so a State holding another type fails only when its
        // value is read, not here.
        val screenState = state as State<BackupUiState>
        val viewModel = first as BackupViewModel
        val activity = second as Activity
        val repository = third as SnackbarHostState
        val pendingAuth = fourth as MutableState<*>
        val onLoadContacts = callback as ActivityResultLauncher<*>
        val onDownloadCsv = extra as ActivityResultLauncher<*>

        // Stacks the sections with 12dp between them, each in its own full-width SectionCard.
        // pendingAuth goes to both the status and settings sections, so both work on the same
        // mutable value.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                BackupStatusSection(screenState, viewModel, pendingAuth)
            }
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                BackupExportSection(onLoadContacts, screenState)
            }
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                BackupImportSection(onDownloadCsv, screenState)
            }
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                BackupSettingsSection(screenState, pendingAuth)
            }
            SectionCard(modifier = Modifier.fillMaxWidth()) {
                BackupMaintenanceSection(viewModel, screenState)
            }
            // The Drive controls get the current state value rather than the State holder. The two
            // bound handlers are remembered on viewModel and activity, so they survive
            // recomposition, while the three method references are passed as they are.
            BackupSectionContent(
                screenState.value,
                remember(viewModel, activity) { BoundCallback(3, viewModel, activity) },
                remember(activity, viewModel) { BoundAction(8, activity, viewModel) },
                viewModel::signOut,
                viewModel::uploadToDrive,
                viewModel::setDriveAutoUpload,
            )
            // The snackbar host is the last child of the column, so messages shown through
            // repository are placed below the sections.
            SnackbarHost(hostState = repository)
        }
    }


    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun QuickReplySheetContent(
        scope: Any?,
    ) {
        // These casts follow the quick-reply constructor's slot order. onDownloadCsv may be null,
        // and a null value hides the secondary button further down.
        val templates = state as State<List<MessageTemplate>>
        val doneLabel = first as String
        val laterLabel = second as String
        val eyebrowLabel = third as String
        val context = fourth as Context
        val onLoadContacts = callback as () -> Unit
        val onDownloadCsv = extra as (() -> Unit)?

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                text = stringResource(R.string.quickreply_sheet_title),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(8.dp))
            // Draws one row and one divider per template, in list order. An empty list draws only
            // the title and the button row. Each row's handler is remembered with the template t
            // among its keys, so a changed template gets a fresh TemplateReplyAction.
            for (t in templates.value) {
                QuickReplyTemplateRow(
                    t,
                    remember(doneLabel, laterLabel, eyebrowLabel, context, onLoadContacts, t) {
                        TemplateReplyAction(t, eyebrowLabel, onLoadContacts, doneLabel, laterLabel, context)
                    },
                )
                HorizontalDivider()
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The custom-reply button builds a CapturedTask from the same labels, context and
                // onLoadContacts that the template rows use. It is cast to a plain () -> Unit, so
                // a task that is not a function type fails at this cast.
                TextButton(
                    onClick = remember(doneLabel, laterLabel, eyebrowLabel, context, onLoadContacts) {
                        CapturedTask(eyebrowLabel, onLoadContacts, doneLabel, laterLabel, context) as () -> Unit
                    },
                ) {
                    QuickReplyCustomLabel()
                }
                // The secondary button exists only when a non-null onDownloadCsv was given. Its
                // handler is bound to both callbacks and is remembered on them.
                if (onDownloadCsv != null) {
                    TextButton(
                        onClick = remember(onLoadContacts, onDownloadCsv) {
                            BoundAction(12, onLoadContacts, onDownloadCsv)
                        },
                    ) {
                        QuickReplySecondaryLabel()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CsvImportContent(
        padding: Any?,
    ) {
        // Here scope arrives as padding and is cast to PaddingValues, so the caller must supply
        // content padding. That outer padding is applied before fillMaxSize, and a further 16dp is
        // added inside it.
        val paddingValues = padding as PaddingValues
        val importStateHolder = state as State<CsvImportState>
        val repository = first as Context
        val viewModel = second as CsvImportViewModel
        val pickFileLabel = third as String
        val importRecordsLabel = fourth as String
        val onPickFile = callback as ActivityResultLauncher<*>
        val onDownloadCsv = extra as ActivityResultLauncher<*>

        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = stringResource(R.string.csv_import_format_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The pick-file handler wraps the launcher and is rebuilt only if a different launcher
            // is passed.
            OutlinedButton(
                onClick = remember(onPickFile) { LauncherAction(onPickFile, 2) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                PickFileButtonLabel()
            }
            // Reads the state value once, so every check below sees the same snapshot during this
            // composition.
            val importState = importStateHolder.value
            // With no parse result, the empty state is shown. After a parse, the header gives the
            // row and skipped counts, for example 40 rows and 3 skipped. The skip-reasons note
            // appears only when the skipped count is above zero.
            if (importState.result == null) {
                EmptyState(
                    emoji = "\ud83d\udce5",
                    title = stringResource(R.string.csv_empty_title),
                    body = stringResource(R.string.csv_empty_body),
                )
            } else {
                Text(
                    text = stringResource(
                        R.string.csv_import_parsed_fmt,
                        importState.rows.size,
                        importState.skippedCount,
                    ),
                    style = MaterialTheme.typography.titleSmall,
                )
                if (importState.skippedCount > 0) {
                    Text(
                        text = stringResource(R.string.csv_import_skipped_reasons),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The preview depends on rows, not on result. weight(1f, fill = false) measures the
            // list after its unweighted siblings and lets it take at most the leftover height
            // without stretching, so the import button below still gets its space.
            if (importState.rows.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.csv_import_preview_title),
                    style = MaterialTheme.typography.titleSmall,
                )
                HorizontalDivider()
                LazyColumn(
                    modifier = Modifier.weight(1f, fill = false),
                    content = remember(importStateHolder) { StateListContent(importStateHolder, 17) },
                )
            }
            Spacer(Modifier.height(4.dp))
            // Import is enabled only when there is at least one parsed row and no import is
            // running. Zero rows, or isImporting being true, disables it. The click task captures
            // the context, view model, both labels and the download launcher.
            Button(
                onClick = remember(repository, viewModel, pickFileLabel, importRecordsLabel, onDownloadCsv) {
                    CapturedTask(repository, viewModel, pickFileLabel, importRecordsLabel, onDownloadCsv) as () -> Unit
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = importState.rows.isNotEmpty() && !importState.isImporting,
            ) {
                ImportButtonLabel(importStateHolder)
            }
            // Any error string from the state is shown under the button in the primary color. A
            // null error shows nothing.
            importState.error?.let {
                Text(text = it, color = MaterialTheme.colorScheme.primary)
            }
        }
    }

}
