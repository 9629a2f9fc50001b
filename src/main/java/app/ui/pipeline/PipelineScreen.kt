/*
 * Shows the pipeline as a horizontal row of stage columns built from the view model's uiState,
 * with selection, templates and demo mode read from its other flows. The top-bar icons and each
 * card's button only set local state: pickTemplate, sendTemplate, stageTarget or confirmOverdue.
 * Each of these decides which sheet or dialog is drawn after the Scaffold, and those sheets and
 * dialogs call back into the view model. Fixed titles and icons come from PipelineScreenLambdas
 * and PipelineScreenSingletons values cast to composable function types.
 */
@file:JvmName("PipelineScreen")

package app.ui.pipeline

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import app.compose.util.asComposable
import app.ui.compose.ScreenComposables
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.calllog.MessageTemplate
import app.http.response.BulkBlastProgressSheet
import app.http.response.BulkBlastTemplatePickerSheet
import app.kotlin.builtins.LeadCard
import app.kotlin.builtins.StagePickerSheet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import com.callvault.app.R

/**
 * Pipeline board (`pipeline` route and the pipeline tab): one column per stage with its lead
 * cards; a tap on a card opens the caller's detail ([onOpen] gets the number), its button the stage
 * picker (move to another stage); selected leads (long press) get a bulk WhatsApp send; the clock
 * icon moves the overdue leads to Lost after a confirm dialog. [onBack] null (the tab) hides the back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Content(onBack: (() -> Unit)?, onOpen: (String) -> Unit, modifier: Modifier?) {
    // One TagDeleteAction view model from Hilt supplies the columns, selection, templates and
    // settings, and it receives every action on this screen.
    val viewModel = hiltViewModel<TagDeleteAction>()
    val state by viewModel.uiState.collectAsState()
    val selection by viewModel.selection.collectAsState()
    // These flags use plain remember, so an open dialog or sheet is closed if the activity is
    // recreated.
    var confirmOverdue by remember { mutableStateOf(false) }
    val templates by viewModel.templates.collectAsState()
    var pickTemplate by remember { mutableStateOf(false) }
    // A non-null template opens the progress sheet for it, and stageTarget holds the lead whose
    // stage picker is open; null closes each.
    var sendTemplate by remember { mutableStateOf<MessageTemplate?>(null) }
    var stageTarget by remember { mutableStateOf<LeadInfo?>(null) }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = {
                    if (selection.isEmpty()) (PipelineScreenLambdas.SCREEN_TITLE_LAMBDA as @Composable () -> Unit)()
                    else Text(stringResource(R.string.pipeline_selected_count_fmt, selection.size))
                },
                navigationIcon = {
                    if (selection.isNotEmpty()) {
                        // While selecting, the navigation slot clears the selection instead of
                        // going back; with no selection and a null onBack it stays empty.
                        IconButton(onClick = viewModel::clearSelection, content = PipelineScreenLambdas.CLEAR_SELECTION_LAMBDA as @Composable () -> Unit)
                    } else if (onBack != null) {
                        IconButton(onClick = onBack, content = PipelineScreenLambdas.BACK_LAMBDA as @Composable () -> Unit)
                    }
                },
                actions = {
                    if (selection.isNotEmpty()) {
                        // The bulk send icon shows only with a selection; the overdue icon after
                        // it is always shown.
                        IconButton(onClick = { pickTemplate = true }, content = PipelineScreenLambdas.BULK_SEND_ICON_LAMBDA as @Composable () -> Unit)
                    }
                    IconButton(onClick = { confirmOverdue = true }, content = PipelineScreenLambdas.OVERDUE_TO_LOST_LAMBDA as @Composable () -> Unit)
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
        // Demo banner (ScreenComposables 5): shown in demo mode; its button clears the sample data (DeleteTagJob).
        val demoMode by viewModel.settings.demoMode.collectAsState(false)
        // collectAsState starts from false, so the banner stays hidden until the setting first
        // emits true.
        if (demoMode) {
            // The banner body is ScreenComposables kind 5, converted to a ColumnScope content
            // block.
            Card(
                Modifier.fillMaxWidth().padding(12.dp, 8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                content = ScreenComposables(viewModel, 5).asComposable<@Composable ColumnScope.() -> Unit>(),
            )
        }
        // all is true for an empty map too, so the empty message shows both when there are no
        // stages and when every stage has no leads.
        if (state.columns.values.all { it.isEmpty() }) {
            Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.pipeline_empty_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.pipeline_empty_body), style = MaterialTheme.typography.bodyMedium)
            }
        } else {
            // The board scrolls sideways, with 8dp of padding around it and 8dp between columns.
            LazyRow(
                Modifier.fillMaxSize().padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One 260dp column per map entry in the map's iteration order, keyed by stage
                // name, which must be unique across columns.
                items(state.columns.entries.toList(), key = { it.key.name }) { (stage, leads) ->
                    Column(Modifier.width(260.dp).fillMaxHeight()) {
                        // The header is the stage name followed by its lead count, so a stage with
                        // 3 leads ends in "(3)".
                        Text("${stage.name} (${leads.size})", style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(8.dp))
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Lead keys are numbers and must be unique within one column.
                            items(leads, key = { it.number }) { lead ->
                                // A tap toggles the lead while selecting, else opens its detail; a long press selects.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Box(Modifier.weight(1f)) {
                                        LeadCard(
                                            lead,
                                            lead.number in selection,
                                            selection.isNotEmpty(),
                                            { if (selection.isEmpty()) onOpen(lead.number) else viewModel.toggleSelection(lead.number) },
                                            { viewModel.toggleSelection(lead.number) },
                                        )
                                    }
                                    // Only records which lead's stage picker to open; the sheet
                                    // itself is drawn after the Scaffold.
                                    IconButton(onClick = { stageTarget = lead }) {
                                        Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.pipeline_move_to))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        }
    }
    // Bulk WhatsApp send: pick a template, then one Send per selected lead in the progress sheet.
    if (pickTemplate) {
        // Choosing a template closes the picker and sets sendTemplate in one step, which opens the
        // progress sheet; dismissing only closes the picker.
        BulkBlastTemplatePickerSheet(templates, { pickTemplate = false; sendTemplate = it }, { pickTemplate = false })
    }
    // Targets are recomputed on each composition from the current columns and selection, so a
    // selected number no longer in any column is left out, while selected leads in different
    // stages are all included.
    sendTemplate?.let { template ->
        val targets = state.columns.values.flatten().filter { it.number in selection }
        // Finishing the sheet clears both the template and the selection.
        BulkBlastProgressSheet(targets, template) { sendTemplate = null; viewModel.clearSelection() }
    }
    // The sheet starts from the lead's current stage; picking closes it before moveToStage runs
    // for that lead's number.
    stageTarget?.let { lead ->
        StagePickerSheet(lead.stage, { stage -> stageTarget = null; viewModel.moveToStage(lead.number, stage) }, { stageTarget = null })
    }
    // Confirming closes the dialog first, then calls moveOverdueToLost; both button labels come
    // from PipelineScreenSingletons fields.
    if (confirmOverdue) {
        AlertDialog(
            onDismissRequest = { confirmOverdue = false },
            title = PipelineScreenLambdas.OVERDUE_TITLE_LAMBDA as @Composable () -> Unit,
            text = PipelineScreenLambdas.OVERDUE_MESSAGE_LAMBDA as @Composable () -> Unit,
            confirmButton = {
                TextButton(
                    onClick = { confirmOverdue = false; viewModel.moveOverdueToLost() },
                    content = PipelineScreenSingletons.lambdaSecondaryAction.asComposable<@Composable RowScope.() -> Unit>(),
                )
            },
            dismissButton = {
                TextButton(onClick = { confirmOverdue = false }, content = PipelineScreenSingletons.lambdaTertiaryAction.asComposable<@Composable RowScope.() -> Unit>())
            },
        )
    }
}
