/*
 * Collects small function objects that screens build from a kind number and captured values, plus
 * row composables used on several screens. Each object keeps what it needs in constructor fields
 * and performs one action when invoked. Those actions are reading a score, flipping a MutableState
 * flag, sharing a number, toggling the list mode or clearing a number's data. Several captured
 * values are typed Any? or with wildcards and are cast only at invoke time. The kind passed in
 * must therefore match what was captured, or the cast throws a ClassCastException.
 */
package app.ui.compose

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.actions.CallDetailUiState
import app.actions.CallDetailViewModel
import app.actions.ClearNumberData
import app.calllog.LeadScore
import app.calls.CallsViewModel
import app.settings2.SettingsFlowViewModel
import com.seldeTia.app.domain.model.FilterState
import kotlinx.coroutines.launch
import theme.NeoColors
import theme.NeoTextColors

/*
 * Callbacks and small rows of ScreenLambda's kinds (why-score sheet, update settings, call detail,
 * calls list, stats, pipeline, permission rationale, inquiries).
 */

/** [kind] 9: progress of the why-score bar (total / 100); 16: "Check now" on the update settings. */
class ScreenActionLambda(private val captured: Any?, private val kind: Int) : () -> Any? {
    /**
     * Kind 9 returns a fraction for a progress bar: a total of 75 gives 0.75, and totals above 100
     * give more than 1. Every other kind is treated as the settings case, and whatever checkNow
     * returns is passed back unchanged.
     */
    override fun invoke(): Any? = when (kind) {
        9 -> (captured as LeadScore).total / 100f
        else -> (captured as SettingsFlowViewModel).checkNow()
    }
}

/**
 * Share of the call detail's number ([state] holds the CallDetailUiState), or, with an int [kind]
 * (24), a pick: passes [value] to the callback [state].
 */
class ScreenCallbackLambda(private val kind: Int, private val state: Any?, private val value: Any?) : () -> Unit {
    /**
     * The share constructor sets kind to -1, keeps the State in state and keeps the context in
     * value for invoke to use.
     */
    constructor(scope: Any?, state: State<*>, context: Context) : this(-1, state as Any?, context as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind -1 shares the number. Any other kind treats state as a one-argument function and
        // calls it with value, which is how kind 24 hands a pick back.
        if (kind == -1) {
            val detail = (state as State<*>).value as CallDetailUiState
            val name = detail.contact?.displayName
            // A null or blank display name shares only the normalized number. Otherwise the shared
            // text is the name on one line and the number on the next.
            val text = if (name.isNullOrBlank()) detail.normalizedNumber else "$name\n${detail.normalizedNumber}"
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // A null chooser title shows the system chooser without a heading. runCatching drops
            // any failure to start it, including a value that is not a Context.
            runCatching { (value as Context).startActivity(Intent.createChooser(share, null)) }
        } else {
            (state as (Any?) -> Any?)(value)
        }
    }
}

/** Calls list bar button ([kind] 1): switches between grouped and flat lists. */
class ScreenCallsLambda(private val viewModel: CallsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // kind is not checked, so every invoke toggles the view mode.
        viewModel.toggleViewMode()
    }
}

/** Sets the flag in [state]: [kind] 27 shows (true), 21 hides (false). */
class ScreenFlagLambda(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    /**
     * Kind 27 writes true and every other kind writes false, so 21 hides and so does any
     * unexpected kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind == 27
    }
}

/** "Clear" of the call detail's clear-all dialog: closes [dialogVisible] and deletes the number's data. */
class ClearConfirmLambda(
    private val viewModel: CallDetailViewModel,
    private val dialogVisible: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialogVisible as MutableState<Boolean>).value = false
        // The dialog is closed first and synchronously. The deletion then runs in the view model's
        // scope, so it keeps going after the dialog leaves composition and stops only if that
        // scope is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { ClearNumberData(viewModel)() }
    }
}

/** A click with nothing to do (info chips and rows that only show a value). */
class EventLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

/** The permission rationale's list: one line per requested permission of [permissions]. */
class PermissionListContent(private val permissions: List<*>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Permissions are listed in the order given, one bullet each.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (permission in permissions) {
                val label = when (permission) {
                    // Known permission strings get a fixed explanation. Any other entry shows the
                    // text after its last dot, so android.permission.CAMERA becomes "CAMERA", and
                    // a null entry shows "null".
                    Manifest.permission.READ_CALL_LOG -> "Call log — to list and sort your calls"
                    Manifest.permission.READ_CONTACTS -> "Contacts — to show names and saved state"
                    Manifest.permission.READ_PHONE_STATE -> "Phone state — to notice calls as they end"
                    "android.permission.POST_NOTIFICATIONS" -> "Notifications — for follow-up reminders"
                    else -> permission.toString().substringAfterLast('.')
                }
                Text("• $label", color = NeoTextColors.primary, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** One factor line of the why-score sheet: [label] and its points. */
@Composable
fun ScoreRow(label: String, value: Int) {
    // SpaceBetween puts the label at the start and the points at the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(label, color = NeoTextColors.secondary, style = MaterialTheme.typography.bodyMedium)
        Text("$value", color = NeoTextColors.primary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A list section title with its item [count]. */
@Composable
fun SectionHeader(title: String, count: Int) {
    // For example, title "Today" with count 3 shows "Today (3)".
    Text(
        "$title ($count)",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        color = NeoTextColors.secondary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** The calls list's bar: search text into [filter]'s query, and the grouped/flat switch [onToggle]. */
@Composable
fun FilterBar(filter: FilterState, onToggle: () -> Unit, onFilterChange: (FilterState) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null query shows as an empty field. A blank entry, whether empty or only spaces, is
        // stored as a null query, while other text is kept verbatim including any surrounding
        // spaces. Each change builds a new FilterState with copy, which keeps every other filter
        // field.
        OutlinedTextField(
            value = filter.query.orEmpty(),
            onValueChange = { text -> onFilterChange(filter.copy(query = text.ifBlank { null })) },
            modifier = Modifier.weight(1f),
            placeholder = { Text("Search calls, names, numbers") },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            singleLine = true,
        )
        // onToggle is called as given, and the icon stays the same whichever list mode is active.
        IconButton(onClick = onToggle) {
            Icon(Icons.AutoMirrored.Filled.ViewList, contentDescription = "Grouped or flat list", tint = NeoColors.iconTint)
        }
    }
}
