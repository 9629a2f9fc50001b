/*
 * Draws one of thirteen small UI blocks from a single captured value, so that one object can act
 * as a parameterless composable lambda for many screens. The constructor fixes both the payload
 * and the integer selector. invoke then branches on kind and casts captured to the type that
 * branch expects. The two properties are the only state, and both are read-only, so every
 * invocation of one instance draws the same branch. Kind 11 hands off to a private helper, and
 * every kind outside 0 to 11 falls through to a refresh button.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.actions.DetailStats
import app.calllog.RuleCondition.CompareOp as CompareOpItem
import app.calllog.Note
import app.calllog.statusIcon
import app.calls.CallsViewModel
import app.content.ArticleMeta
import app.backup.BackupViewModel.Companion as ChannelFactory
import app.export.ExportTarget as ExportDestination
import app.export.PickedUri
import app.settings2.AutoSaveSettingsUiState
import app.calltag.CallTagStats
import app.ui.calldetail.StatCell
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.IconButton
import app.ui.home.MetricTile
import app.ui.stats.StatsViewModel
import theme.NeoColors
import theme.NeoSpacing
import theme.NeoTextColors
import app.util.DateFormats
import com.callvault.app.R

/**
 * Composable content shared by several screens; [kind] selects which block is drawn for [captured].
 */
class ComposeLambda2(
    val captured: Any?,
    val kind: Int,
) : @Composable () -> Unit {
    /**
     * Each branch relies on kind and captured matching, because captured is cast with as. A
     * payload of another type makes that branch throw ClassCastException during composition rather
     * than draw nothing. The opt-in covers the TimePicker used by kind 2.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                Box(modifier = Modifier.padding(20.dp), contentAlignment = Alignment.Center) {
                    // The null content description makes this icon decorative to accessibility
                    // services. It is tinted muted and centred inside 20 dp of padding.
                    Icon(captured as ImageVector, contentDescription = null, tint = NeoColors.muted)
                }
            }

            1 -> {
                // The label is the statusIcon result for the item, followed by two spaces and the
                // item's name.
                val item = captured as CompareOpItem
                Text("${statusIcon(item)}  ${item.name}")
            }

            2 -> {
                TimePicker(state = captured as TimePickerState)
            }

            3 -> {
                Text(
                    stringResource(
                        if ((captured as Note?) == null) R.string.note_editor_new_title else R.string.note_editor_edit_title
                    ),
                    color = NeoTextColors.primary,
                    fontWeight = FontWeight.Bold,
                )
            }

            4 -> {
                val stats = captured as DetailStats
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Stats",
                        color = NeoTextColors.secondary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // The four cells share one full-width row, spread out with SpaceBetween.
                        // Both durations are formatted through ChannelFactory.formatDuration.
                        StatCell("Calls", "${stats.totalCalls}")
                        StatCell("Total time", ChannelFactory.formatDuration(stats.totalDurationSec))
                        StatCell("Avg", ChannelFactory.formatDuration(stats.avgDurationSec))
                        // missedRatio is scaled by 100 and then truncated toward zero by toInt,
                        // not rounded: 0.257 shows 25% and 0.999 shows 99%. A ratio above 1 would
                        // print above 100%.
                        StatCell("Missed", "${(stats.missedRatio * 100).toInt()}%")
                    }
                    // Copying the date into a local lets the null check smart-cast it. Each date
                    // line is omitted when its date is null. Only the first line carries 12 dp of
                    // top padding, so the last line sits directly beneath it.
                    val first = stats.firstDate
                    if (first != null) {
                        Text(
                            "First: ${DateFormats.formatDate(first)}",
                            modifier = Modifier.padding(top = 12.dp),
                            color = NeoTextColors.secondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    val last = stats.lastDate
                    if (last != null) {
                        Text(
                            "Last: ${DateFormats.formatDate(last)}",
                            color = NeoTextColors.secondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }

            5 -> {
                val viewModel = captured as CallsViewModel
                IconButton(onClick = { viewModel.clearFilters() }) {
                    Icon(Icons.Filled.Clear, contentDescription = "Clear filters")
                }
            }

            6 -> {
                val meta = captured as ArticleMeta
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(meta.title, color = NeoTextColors.primary, style = MaterialTheme.typography.titleMedium)
                    // A blank excerpt, meaning empty or whitespace only, skips both the spacer and
                    // the text. The card then shows just the title, with no 4 dp gap.
                    if (!meta.excerpt.isBlank()) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(meta.excerpt, color = NeoTextColors.secondary, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }

            7 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    val picked = captured as ExportDestination
                    Text(
                        "Pick a location…",
                        color = if (picked is PickedUri) NeoColors.accent else NeoTextColors.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        if (picked is PickedUri) "Selected: ${picked.uri.lastPathSegment ?: "ready"}" else "Choose any folder via the system picker.",
                        color = NeoTextColors.secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            8 -> {
                Column {
                    Text(
                        stringResource(R.string.cv_home_card_today),
                        color = NeoTextColors.secondary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(NeoSpacing.sectionGap))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(NeoSpacing.itemGap),
                    ) {
                        // The cast runs inside the Row scope, where Modifier.weight is available.
                        // Giving each of the four tiles a weight of 1f splits the width left after
                        // the itemGap spacing into four equal parts.
                        val stats = captured as CallTagStats
                        MetricTile(
                            "\uD83D\uDCDE",
                            stats.calls,
                            stringResource(R.string.cv_home_metric_calls),
                            NeoColors.accent,
                            Modifier.weight(1f),
                        )
                        MetricTile(
                            "\u274C",
                            stats.missed,
                            stringResource(R.string.cv_home_metric_missed),
                            NeoColors.danger,
                            Modifier.weight(1f),
                        )
                        MetricTile(
                            "\uD83D\uDCE5",
                            stats.unsaved,
                            stringResource(R.string.cv_home_metric_unsaved),
                            NeoColors.warning,
                            Modifier.weight(1f),
                        )
                        MetricTile(
                            "\uD83D\uDD14",
                            stats.followUps,
                            stringResource(R.string.cv_home_metric_followups),
                            NeoColors.info,
                            Modifier.weight(1f),
                        )
                    }
                }
            }

            9 -> {
                Column {
                    // This generic cast only checks that the payload is a List. An element that is
                    // not a String fails later, when it is read as the String passed to Text.
                    val steps = captured as List<String>
                    // index is incremented before the row is drawn, so the visible numbering
                    // starts at 1.
                    var index = 0
                    for (step in steps) {
                        index++
                        Row(verticalAlignment = Alignment.Top) {
                            Text(
                                "$index.",
                                modifier = Modifier.padding(end = 12.dp),
                                color = NeoColors.accent,
                                style = MaterialTheme.typography.titleSmall,
                            )
                            Text(step, color = NeoColors.ink, style = MaterialTheme.typography.bodyMedium)
                        }
                        // index - 1 is the zero-based position of the step, so a spacer follows
                        // every step except the last. With three steps, spacers come after steps 1
                        // and 2 only. An empty list draws an empty Column.
                        if (index - 1 != steps.size - 1) Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            10 -> {
                Column {
                    // This cast needs a java.util.ArrayList specifically. A List of any other
                    // implementation throws here, even though the loop only iterates over it. Each
                    // bullet has 4 dp of vertical padding, so neighbouring bullets end up 8 dp
                    // apart.
                    val bullets = captured as java.util.ArrayList<String>
                    for (bullet in bullets) Text(
                        "• $bullet",
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = NeoTextColors.primary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            11 -> {
                renderPreview()
            }

            else -> {
                // The else branch catches every kind not matched above, including negative numbers
                // and numbers above 11.
                val viewModel = captured as StatsViewModel
                // The method reference passes refresh directly as the click handler, so each tap
                // calls it on the captured view model.
                Button(onClick = viewModel::refresh) {
                    Text("Refresh")
                }
            }
        }
    }

    @Composable
    private fun renderPreview() {
        // Only kind 11 reaches this helper. It shows the preview string as given, beneath a label,
        // with a 4 dp gap between them.
        val settings = captured as AutoSaveSettingsUiState
        Column(modifier = Modifier.padding(14.dp)) {
            Text(
                stringResource(R.string.auto_save_preview_label),
                color = NeoTextColors.secondary,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(settings.preview, color = NeoColors.accent, style = MaterialTheme.typography.titleMedium)
        }
    }
}
