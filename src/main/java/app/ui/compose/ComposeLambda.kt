/*
 * Implements a single composable function object that draws one of several unrelated UI pieces,
 * picked by an integer case index fixed at construction. The three untyped captured values are
 * cast inside each case to the types that case needs, so the meaning of each slot depends entirely
 * on the index. Cases 0 through 6 and the fallback case are drawn inline in invoke, while cases 7
 * and 8 delegate to private helpers that read the same slots. The class holds no state of its own;
 * every mutable value it touches arrives as a Compose State or MutableState owned by the caller.
 * The secondary constructor fixes case 0 and stores the footer in the second slot and the content
 * in the third.
 */
package app.ui.compose

import app.compose.util.asComposable
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.TimePickerState
import app.content.ArticleContent
import app.backup.BackupUiState
import app.backup.BackupViewModel
import com.callvault.app.R
import app.ui.components.neo.NeoIconButton
import app.calllog.Note
import app.feedback.DocFeedbackViewModel as FeedbackViewModel
import app.feedback.FlagToggleAction
import app.export.ExportOption
import app.export.ExportResult
import app.export.ExportRunning
import app.export.ExportStatus
import app.export.ExportSuccess
import app.export.QuickExportViewModel as ExportViewModel
import app.export.openExportedFile
import app.export.shareExportedFile
import app.util.DateFormats.formatDate
import app.http.response.MarkdownText
import theme.NeoColors
import theme.NeoDepth
import theme.NeoSpacing
import theme.NeoTextColors
import app.ui.components.neo.NeoButton as ActionButton
import app.ui.compose.ButtonStyle as NeoButtonVariant
import app.ui.components.neo.NeoSurface as ScreenComposable

/**
 * Composable content shared by several screens; [caseIndex] selects which body is shown
 * and the three captured values are interpreted per case.
 */
class ComposeLambda(
    private val capturedFirst: Any?,
    private val capturedSecond: Any?,
    private val capturedThird: Any?,
    private val caseIndex: Int,
) : @Composable () -> Unit {

    // Dialog body: optional header, content and optional footer row.
    constructor(
        header: (@Composable ColumnScope.() -> Unit)?,
        content: @Composable ColumnScope.() -> Unit,
        footer: (@Composable RowScope.() -> Unit)?,
    ) : this(header, footer, content, 0)

    /**
     * FlowRow in case 4 needs ExperimentalLayoutApi, and the TimePickerState used in case 3 is an
     * experimental Material 3 API, so both opt-ins cover the whole dispatch.
     */
    @OptIn(ExperimentalLayoutApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Callers must pair each index with captured values of the matching types. A plain type
        // such as String fails at its cast with ClassCastException. A function type is only
        // checked as a Function of the same arity, so a lambda with the wrong parameter types
        // fails later, when it is called.
        when (caseIndex) {
            // This is the dialog layout built by the secondary constructor, with slot one as the
            // header, slot two as the footer and slot three as the content, drawn top to bottom in
            // one padded Column.
            0 -> {
                Column(
                    modifier = Modifier
                        .padding(NeoSpacing.Large),
                ) {
                    // A null header is allowed and is simply skipped, so the content starts at the
                    // top padding.
                    val header = capturedFirst as (@Composable ColumnScope.() -> Unit)?
                    header?.invoke(this)
                    // The content slot is not nullable here, so the secondary constructor's
                    // non-null content parameter is the only argument that cannot be left out.
                    capturedThird.asComposable<@Composable ColumnScope.() -> Unit>().invoke(this)
                    // The footer is nullable like the header. When it is null, the whole Row and
                    // its top padding are left out, so the dialog gets no empty gap at the bottom.
                    val footer = capturedSecond as (@Composable RowScope.() -> Unit)?
                    if (footer != null) {
                        // The footer lambda runs in RowScope, and Arrangement.End right-aligns its
                        // buttons across the full width.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = NeoSpacing.Medium),
                            horizontalArrangement = Arrangement.End,
                        ) {
                            footer()
                        }
                    }
                }
            }
            // This is a search field. Slot one holds the current query, slot two holds the change
            // callback and slot three holds the placeholder text. The field shows whatever query
            // the caller passes back and keeps no text of its own.
            1 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                ) {
                    // The search icon is pinned to the start edge and overlaps the text field; the
                    // field's start padding keeps the two apart.
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterStart),
                        tint = NeoColors.IconTint,
                    )
                    val query = capturedFirst as String
                    val placeholder = capturedThird as String
                    val onQueryChange = capturedSecond as (String) -> Unit
                    // The 36 dp start inset leaves room for the 16 dp box padding plus the search
                    // icon. The 40 dp end inset reserves space for the clear button, so typed text
                    // never runs under either icon.
                    BasicTextField(
                        value = query,
                        onValueChange = onQueryChange,
                        modifier = Modifier
                            .padding(start = 36.dp, end = 40.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterStart),
                        textStyle = LocalTextStyle.current.copy(color = NeoColors.OnSurface),
                        singleLine = true,
                        cursorBrush = SolidColor(NeoColors.Primary),
                        decorationBox = { innerTextField ->
                            if (query.isEmpty()) {
                                // The placeholder is drawn only while the query is empty, in the
                                // same decoration box as the inner field, so the cursor appears
                                // over it.
                                Text(text = placeholder)
                            }
                            innerTextField()
                        },
                    )
                    // The clear button exists only for a non-empty query. Pressing it sends an
                    // empty string through the same callback, and once the caller stores that
                    // value, the next recomposition removes the button and shows the placeholder
                    // again.
                    if (query.isNotEmpty()) {
                        val onClick: () -> Unit = { onQueryChange("") }
                        IconButton(
                            onClick = onClick,
                            modifier = Modifier.align(Alignment.CenterEnd),
                        ) {
                            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                }
            }
            // This is the manual backup card. Slot one holds the observed backup UI state, slot
            // two holds the view model and slot three holds the passphrase entered elsewhere.
            2 -> {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                ) {
                    Text(
                        text = "Manual backup now",
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Encrypt every call, tag, contact and rule into a single .cvb file in Downloads.",
                        color = NeoTextColors.Secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    val uiState = capturedFirst as State<BackupUiState>
                    val viewModel = capturedSecond as BackupViewModel
                    val passphrase = capturedThird as MutableState<String>
                    // While a backup runs, the button label switches to the working text and the
                    // button is disabled, both driven by the same isWorking flag.
                    val workingLabel: String = if (uiState.value.isWorking)
                        ("Working…")
                    else
                        ("Back up")

                    // The handler checks isWorking again when clicked, so a click that arrives
                    // before the disabled state recomposes cannot start a second backup. The
                    // passphrase is read when the button is clicked, so the latest typed value is
                    // used rather than the one present at composition.
                    val onClick: () -> Unit = {
                        if (!uiState.value.isWorking) viewModel.backUpNow(passphrase.value)
                    }
                    ActionButton(
                        text = workingLabel,
                        onClick = onClick,
                        variant = NeoButtonVariant.Primary,
                        enabled = !uiState.value.isWorking,
                    )
                }
            }
            // This is a confirm button for a date-and-time picker. Slot one holds the confirm
            // callback, slot two holds the time picker state and slot three holds the selected
            // date in milliseconds.
            3 -> {
                val onConfirm = capturedFirst as (Long?, TimePickerState) -> Unit
                val pickerState = capturedSecond as TimePickerState
                val selectedDate = capturedThird as MutableState<Long?>
                // Both values are read when the button is clicked. If no date has been chosen, the
                // callback receives null for the date together with the current picker state.
                TextButton(onClick = { onConfirm(selectedDate.value, pickerState) }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
            // This is the note template editor. Slot one holds the list of template strings, slot
            // two holds the selected template text and slot three holds the preview flag.
            4 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    val labelTemplates = stringResource(R.string.note_editor_templates_label)
                    Text(
                        labelTemplates,
                        color = NeoTextColors.Secondary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(Modifier.height(6.dp))
                    // The same MutableState is passed to both TemplateChips and NoteEditorPreview,
                    // so a value written through either one shows up in the other on the next
                    // recomposition.
                    val selectedTemplate = capturedSecond as MutableState<String>
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        TemplateChips(
                            items = capturedFirst as List<String>,
                            selection = selectedTemplate,
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    // Each toggle is enabled only when it would change the mode. While the preview
                    // is shown, only the hide toggle can be pressed, and the reverse holds when it
                    // is hidden.
                    val showPreview = capturedThird as MutableState<Boolean>
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextToggle(
                            text = stringResource(R.string.note_editor_preview_hide),
                            enabled = !showPreview.value,
                            onClick = { showPreview.value = false },
                        )
                        TextToggle(
                            text = stringResource(R.string.note_editor_preview_show),
                            enabled = showPreview.value,
                            onClick = { showPreview.value = true },
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    ScreenComposable(
                        modifier = Modifier.fillMaxWidth(),
                        elevation = NeoDepth.Inset,
                        shape = RoundedCornerShape(14.dp),
                    ) {
                        NoteEditorPreview(text = selectedTemplate, showPreview = showPreview)
                    }
                }
            }
            // This is a single note card. Slot one holds the Note, and slots two and three hold
            // the edit and delete callbacks, each called with that same note.
            5 -> {
                val note = capturedFirst as Note
                Column(modifier = Modifier.padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The 1f weight lets the date take all spare width, which pushes the two
                        // 32 dp icon buttons to the end of the row.
                        Text(
                            text = formatDate(note.createdAt),
                            color = NeoTextColors.Secondary,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier.weight(1f),
                        )
                        val onEdit = capturedSecond as (Note) -> Unit
                        NeoIconButton(
                            icon = Icons.Filled.Edit,
                            onClick = { onEdit(note) },
                            contentDescription = "Edit note",
                            size = 32.dp,
                        )
                        Spacer(Modifier.size(4.dp))
                        val onDelete = capturedThird as (Note) -> Unit
                        NeoIconButton(
                            icon = Icons.Filled.Delete,
                            onClick = { onDelete(note) },
                            contentDescription = "Delete note",
                            size = 32.dp,
                        )
                    }
                    Spacer(Modifier.height(6.dp))
                    // The note body is passed as raw content to MarkdownText, not as plain Text.
                    MarkdownText(note.content)
                }
            }
            // This is the article feedback prompt. Slot one holds the answer state, slot two holds
            // the feedback view model and slot three holds the article.
            6 -> {
                Column {
                    Text(
                        text = stringResource(R.string.docs_helpful_q),
                        color = NeoTextColors.Primary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    val state = capturedFirst as MutableState<Boolean?>
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        val feedback = capturedSecond as FeedbackViewModel
                        val article = capturedThird as ArticleContent
                        // Both buttons build a FlagToggleAction over the same view model, article
                        // and answer state, differing only in the final 0 or 1 argument.
                        ActionButton(
                            text = stringResource(R.string.docs_helpful_yes),
                            onClick = FlagToggleAction(feedback, article, state, 0) as () -> Unit,
                        )
                        ActionButton(
                            text = stringResource(R.string.docs_helpful_no),
                            onClick = FlagToggleAction(feedback, article, state, 1) as () -> Unit,
                        )
                    }
                    // A null state means no answer has been recorded yet. Any non-null value, true
                    // or false, shows the thank-you line.
                    if (state.value != null) {
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = "Thanks for the feedback.",
                            color = NeoTextColors.Secondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Slot one holds the export view model, slot two holds an Android Context and slot
            // three holds the observed export result.
            7 -> renderQuickExportSheet()
            // Slot one holds an export result that must be an ExportSuccess, and slots two and
            // three hold the open and share callbacks.
            8 -> renderStatusRow()
            else -> {
                // Every index outside 0 through 8 lands here, negatives included. Slot one holds
                // the save callback, and slots two and three hold the name and body states.
                val onSave = capturedFirst as (String, String) -> Unit
                val name = capturedSecond as MutableState<String>
                val body = capturedThird as MutableState<String>
                // OK stays disabled until both fields contain a non-whitespace character; for
                // example, a body of three spaces still counts as blank. Both values are read when
                // the button is clicked.
                TextButton(
                    onClick = { onSave(name.value, body.value) },
                    enabled = name.value.isNotBlank() && body.value.isNotBlank(),
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }

    @Composable
    private fun renderQuickExportSheet() {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                text = stringResource(R.string.cv_quick_export_title),
                color = NeoTextColors.Primary,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.cv_quick_export_subtitle),
                color = NeoTextColors.Tertiary,
                style = MaterialTheme.typography.bodySmall,
            )
            val viewModel = capturedFirst as ExportViewModel
            val context = capturedSecond as Context
            val status = capturedThird as State<ExportResult>

            // All three format options share the same enabled check. They are disabled together
            // while the status is ExportRunning, so this sheet cannot start a second export until
            // the current one finishes.
            ExportOption(
                icon = Icons.Filled.Description,
                tint = NeoColors.Accent,
                label = stringResource(R.string.cv_quick_export_csv_label),
                enabled = status.value !is ExportRunning,
                onClick = viewModel::exportCsv,
            )
            ExportOption(
                icon = Icons.Filled.TableChart,
                tint = NeoColors.Accent,
                label = stringResource(R.string.cv_quick_export_excel_label),
                enabled = status.value !is ExportRunning,
                onClick = viewModel::exportExcel,
            )
            ExportOption(
                icon = Icons.Filled.Save,
                tint = NeoColors.Accent,
                label = stringResource(R.string.cv_quick_export_json_label),
                enabled = status.value !is ExportRunning,
                onClick = viewModel::exportJson,
            )

            Spacer(Modifier.height(4.dp))
            // The status area shows the current result. The context captured in slot two is passed
            // through to the open and share helpers, and reset is forwarded to the view model.
            ExportStatus(
                result = status.value,
                onOpen = { exported -> openExportedFile(context, exported) },
                onShare = { exported -> shareExportedFile(context, exported) },
                onReset = viewModel::reset,
            )
        }
    }

    @Composable
    private fun renderStatusRow() {
        val result = capturedFirst as ExportResult
        // Callers must pass a success here. Any other ExportResult fails this cast before anything
        // is drawn.
        val success = result as ExportSuccess
        Column(modifier = Modifier.padding(12.dp)) {
            // The size is shown in whole KiB using integer division, so 1536 bytes shows as 1 and
            // 1023 bytes shows as 0. A negative size such as -2048 becomes -2, and coerceAtLeast
            // then raises it to 0.
            Text(
                text = stringResource(
                    R.string.cv_quick_export_success,
                    success.fileName,
                    (success.sizeBytes / 1024L).coerceAtLeast(0L),
                ),
                color = NeoTextColors.Primary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(8.dp))
            Row {
                val onOpen = capturedSecond as (ExportResult) -> Unit
                TextButton(onClick = { onOpen(result) }) {
                    Text(text = "Open")
                }
                Spacer(Modifier.width(8.dp))
                val onShare = capturedThird as (ExportResult) -> Unit
                TextButton(onClick = { onShare(result) }) {
                    Text(text = "Share")
                }
            }
        }
    }
}
