/*
 * Builds the inquiries list: a search field, inquiries grouped into age buckets under headers,
 * selection actions in the top bar, a naming dialog for one inquiry and a bulk-save progress
 * dialog. Data comes from the view model's uiState, query and bulkProgress flows. Local state
 * decides which dialog shows: convertTarget for the naming dialog and showBulkSave for progress.
 * Saves are launched in the view model's viewModelScope, so they are not cancelled when this
 * composition leaves.
 */
@file:JvmName("InquiriesScreen")

package app.ui.inquiries

import androidx.compose.foundation.layout.PaddingValues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.calllog.ContactMeta
import app.kotlin.builtins.BulkSaveProgressDialog
import com.callvault.app.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/** Headers of the inquiry age buckets, by [SortableInquiry.key]. */
private val inquiryBucketLabels = listOf("Today", "This week", "This month", "Older")

/** Inquiries tab of the main scaffold: [InquiriesBody] without a back arrow. */
@Composable
fun Content(onBack: () -> Unit, onOpen: (String) -> Unit, modifier: Modifier?, viewModel: InquiriesViewModel?) {
    // The incoming onBack is not forwarded; null goes to InquiriesBody instead, which hides the
    // arrow. Without a supplied view model, one is obtained from Hilt for the current
    // ViewModelStoreOwner.
    InquiriesBody(null, onOpen, modifier, viewModel ?: hiltViewModel<InquiriesViewModel>())
}

/**
 * Inquiries (auto-saved, not yet named callers): search, open the caller's detail, select by long
 * press, and save one as a named contact through [AutoSaveContact]. [onBack] null hides the back
 * arrow. Selected rows are saved in bulk with progress ([LatestCallsLookup]) or under their current
 * names ([ResolveNames]).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun InquiriesBody(onBack: (() -> Unit)?, onOpen: (String) -> Unit, modifier: Modifier?, viewModel: InquiriesViewModel) {
    val state by viewModel.uiState.collectAsState()
    val query by viewModel.query.collectAsState()
    // The State object itself, not its value, is kept so it can be handed to the row content built
    // by inquiryItemContent.
    val stateHolder = viewModel.uiState.collectAsState()
    // Held as a MutableState object, not only through the delegate below, because row content is
    // given it; whenever it holds an inquiry the naming dialog below is shown, and null means no
    // dialog.
    val convertTargetState = remember { mutableStateOf<ContactMeta?>(null) }
    var convertTarget by convertTargetState
    val bulkProgress by viewModel.bulkProgress.collectAsState()
    // Controls only the progress dialog; hiding it doesn't touch the bulk save launched alongside
    // it.
    var showBulkSave by remember { mutableStateOf(false) }
    // Remembered per onOpen, so rows get the same callback instance across recompositions; it
    // passes the row's normalizedNumber to onOpen.
    val openRow: (ContactMeta) -> Unit = remember(onOpen) { { row: ContactMeta -> onOpen(row.normalizedNumber) } }
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(if (state.selected.isEmpty()) "Inquiries" else "${state.selected.size} selected")
                },
                actions = {
                    if (state.selected.isNotEmpty()) {
                        // The selection is copied to a list before launching, so LatestCallsLookup
                        // gets the numbers selected at tap time; the dialog flag is set first so
                        // progress shows at once.
                        IconButton(onClick = {
                            val numbers = state.selected.toList()
                            showBulkSave = true
                            viewModel.viewModelScope.launch { LatestCallsLookup(numbers, viewModel) }
                        }) { Icon(Icons.Filled.Save, contentDescription = stringResource(R.string.inquiries_action_convert)) }
                        // Saves the selection under the names the inquiries show (or their numbers).
                        IconButton(onClick = {
                            val numbers = state.selected.toList()
                            viewModel.viewModelScope.launch { ResolveNames(numbers, viewModel) }
                        }) { Icon(Icons.Filled.DoneAll, contentDescription = "Save with current names") }
                    }
                },
                navigationIcon = {
                    if (state.selected.isNotEmpty()) {
                        // While rows are selected, the navigation slot clears the selection
                        // instead of going back.
                        IconButton(onClick = viewModel::clearSelection) {
                            Icon(Icons.Filled.Close, contentDescription = "Clear selection")
                        }
                    } else if (onBack != null) {
                        // Reached only with an empty selection and a non-null onBack; the Content
                        // entry passes null, so the tab never shows an arrow.
                        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The field shows query but writes each edit to queryInput, so the text on screen is
            // whatever query currently holds.
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.queryInput.value = it },
                placeholder = { Text(stringResource(R.string.inquiries_search_hint)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // With no inquiries, the shared empty content with 32dp padding replaces the list.
            if (state.inquiries.isEmpty()) {
                ComposableSingletons.emptyContent(PaddingValues(32.dp))
            } else {
                // Age buckets (today, this week, this month, older), in InquiryComparator order.
                val now = remember(state.inquiries) { System.currentTimeMillis() }
                // now is remembered with the list, so buckets stay fixed between recompositions
                // and are recomputed, with a fresh time, only when inquiries changes. groupBy
                // creates keys only for buckets that have rows, so an empty bucket gets no header.
                val buckets = remember(state.inquiries, now) {
                    state.inquiries.groupBy { inquiry ->
                        val days = (now - inquiry.lastCallDate.toEpochMilliseconds()).coerceAtLeast(0L) / 86_400_000L
                        // Since days is never negative, the first branch catches only 0, meaning
                        // under 24 hours; exactly 30 days still falls in ThisMonth and 31 in
                        // Stale.
                        when {
                            days <= 0L -> SortableInquiry.Today
                            days <= 7L -> SortableInquiry.ThisWeek
                            days <= 30L -> SortableInquiry.ThisMonth
                            else -> SortableInquiry.Stale
                        }
                    }.toSortedMap(InquiryComparator() as Comparator<SortableInquiry>)
                }
                // The list adds 88dp of padding after its last row and 8dp between rows.
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 88.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Headers and rows share one key space: header keys are bucket names and row
                    // keys are normalizedNumber, which must be unique across all inquiries or the
                    // lazy list rejects the duplicate key.
                    for ((bucket, rows) in buckets) {
                        item(key = bucket.name) {
                            Text(
                                inquiryBucketLabels[bucket.key],
                                Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                        // Rows are added by index, so the content factory looks each row up in
                        // this bucket's list; it is handed both state holders rather than their
                        // current values.
                        items(rows.size, key = { rows[it].normalizedNumber }, itemContent = inquiryItemContent(rows, stateHolder, viewModel, openRow, convertTargetState))
                    }
                }
            }
        }
    }
    // Copied into a local val so the non-null smart cast holds for the whole dialog, which the
    // delegated var can't give.
    val target = convertTarget
    if (target != null) {
        // Keyed on target, so opening the dialog for another inquiry resets the field to that
        // inquiry's display name, or to empty when it has none.
        var name by remember(target) { mutableStateOf(target.displayName.orEmpty()) }
        // Confirm launches AutoSaveContact in viewModelScope and clears the target at once, so the
        // dialog closes without waiting for the save; dismiss and Cancel only clear the target.
        AlertDialog(
            onDismissRequest = { convertTarget = null },
            title = { Column { ComposableSingletons.convertDialogTitle(this) } },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(R.string.inquiries_convert_dialog_body))
                    OutlinedTextField(
                        value = name,
                        onValueChange = { name = it },
                        label = { Text(stringResource(R.string.inquiries_convert_dialog_label)) },
                        singleLine = true,
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        val number = target.normalizedNumber
                        // A blank name keeps the inquiry's current name (or its number).
                        val newName = name.trim().ifEmpty { target.displayName ?: number }
                        viewModel.viewModelScope.launch { AutoSaveContact(viewModel, number, newName) }
                        convertTarget = null
                    },
                ) { Text(stringResource(R.string.inquiries_convert_cta)) }
            },
            dismissButton = { TextButton(onClick = { convertTarget = null }, content = ComposableSingletons.cancelButtonContent) },
        )
    }
    // Reads bulkProgress on every composition while it is shown; the dialog's callback only hides
    // it.
    if (showBulkSave) {
        BulkSaveProgressDialog(bulkProgress) { showBulkSave = false }
    }
}
