/*
 * Renders one of four Compose screen fragments from a single function object: an auto-tag rule
 * row, a cloud backup card, a pipeline action button, or a pipeline top bar. The `kind` code
 * chosen at construction picks the branch in `Content`. The six untyped slots are cast to whatever
 * that branch expects. `invoke` lets a Compose host call the object as a `(Composer, Int)` lambda,
 * which forwards to `Content` through `body`. The two private extensions at the end cast
 * remembered `ComposableLambda` instances to the slot types that `TopAppBar` takes.
 */
package app.autotag

import app.compose.util.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callvault.app.R
import app.backup.BackupUiState
import app.ui.actions.PipelineActionClick
import app.ui.actions.StatePairLambda
import app.ui.buttons.ButtonStyleButton
import app.ui.common.IconButtonShell
import app.ui.compose.ButtonStyle
import app.ui.menus.TripleStateLambda
import app.ui.pipeline.PipelineScreenSingletons
import app.ui.pipeline.PipelineStateLambda
import app.ui.pipeline.PipelineViewModel
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.ui.widgets.StateLambda
import app.ui2.LabeledSection
import kotlinx.coroutines.CoroutineScope

/**
 * Each slot means something different per kind, and each branch casts it on use. So a slot value
 * whose type does not match its kind throws `ClassCastException` during composition, not at
 * construction. `RULE_ROW` and `PIPELINE_ACTION` have no dedicated constructor and must be built
 * through this primary one with an explicit kind.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the top-bar variant. Parameters arrive in a different order from the slots: `third`
     * is the optional back action, and `first` holds the `Boolean` composing flag that the else
     * branch reads.
     */
    constructor(
        third: (() -> Unit)?,
        first: MutableState<*>,
        second: MutableState<*>,
        fourth: MutableState<*>,
        fifth: MutableState<*>,
        sixth: MutableState<*>
    ) : this(first, second, third, fourth, fifth, sixth, PIPELINE_TOP_BAR)

    /**
     * Builds the backup card. The slots map as follows: `second` is the drive toggle, `third` is
     * upload now, `fourth` is sign in, `fifth` is sign out, and `sixth` is the auto-upload toggle.
     */
    constructor(
        first: BackupUiState,
        third: () -> Unit,
        fourth: () -> Unit,
        second: (Boolean) -> Unit,
        fifth: () -> Unit,
        sixth: (Boolean) -> Unit
    ) : this(first, second, third, fourth, fifth, sixth, BACKUP)

    /**
     * Wraps `Content` in a composable lambda value so that `invoke` has a function object to
     * forward the composer and flags to.
     */
    private val body: @Composable () -> Unit = { Content() }

    // Runs the composable body with the composer and change flags this lambda is invoked with.
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Any?, p2: Any?) {
        (body as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Only kinds 0 to 2 have explicit branches. Kind 3 and any unknown value fall through to
        // the top bar in the else branch.
        when (kind) {
            RULE_ROW -> {
                val row = first as RuleRow
                val rule = row.rule
                Column(Modifier.fillMaxWidth().padding(12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            // A name that is empty or whitespace only shows the localized unnamed
                            // label instead.
                            val title = if (rule.name.isBlank()) stringResource(R.string.auto_tag_rules_unnamed) else rule.name
                            Text(title, color = TextPrimary, style = MaterialTheme.typography.titleSmall)
                            Spacer(Modifier.height(2.dp))
                            // The format arguments are condition count, action count, then match
                            // count. For example, 2 conditions, 1 action and 5 matches fill the
                            // summary as 2, 1, 5.
                            Text(
                                stringResource(R.string.auto_tag_rules_summary, rule.conditions.size, rule.actions.size, row.matchCount),
                                color = TextSecondary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        // Passes the rule's `enabled` flag and the `second` slot's `(Boolean) ->
                        // Unit` callback to `LabeledSection`, with `null` as its third argument.
                        LabeledSection(rule.enabled, second as (Boolean) -> Unit, null)
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButtonShell(Icons.Filled.ArrowUpward, third as () -> Unit, "Move up", size = 36.dp)
                        Spacer(Modifier.width(4.dp))
                        IconButtonShell(Icons.Filled.ArrowDownward, fourth as () -> Unit, "Move down", size = 36.dp)
                        // The weighted spacer takes all spare width, so the delete icon and text
                        // button sit at the row's end while the move buttons stay at the start.
                        Spacer(Modifier.weight(1f))
                        IconButtonShell(Icons.Filled.Delete, fifth as () -> Unit, "Delete rule", size = 36.dp)
                        Spacer(Modifier.width(4.dp))
                        // The button content comes from a shared singleton lambda rather than
                        // being built per row. Only the click action, the `sixth` slot, varies.
                        TextButton(sixth as () -> Unit, content = AutoTagRulesSingletons.lambdaRuleButton)
                    }
                }
            }

            BACKUP -> {
                val state = first as BackupUiState
                Column(Modifier.padding(16.dp)) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.cv_backup_cloud_title), style = MaterialTheme.typography.titleMedium)
                        LabeledSection(state.driveEnabled, second as (Boolean) -> Unit, null)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(stringResource(R.string.cv_backup_drive_toggle), color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                    // `busy` is read once and gates the sign-out, upload and sign-in buttons
                    // below.
                    val busy = state.driveBusy
                    val email = state.driveSignedInEmail
                    // This produces three layouts. If an email is present: sign out, upload and
                    // auto-upload. If there is no email but drive is enabled: only sign in. If
                    // there is no email and drive is disabled: neither, just the toggle and texts.
                    if (email != null) {
                        Spacer(Modifier.height(12.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(stringResource(R.string.cv_backup_drive_signed_in, email), style = MaterialTheme.typography.bodyMedium)
                            // Sign-out checks only the drive busy flag, not the general
                            // `isWorking` state.
                            ButtonStyleButton(stringResource(R.string.cv_backup_drive_signout), fifth as () -> Unit, style = ButtonStyle.Tertiary, enabled = !busy)
                        }
                        Spacer(Modifier.height(12.dp))
                        // While busy, the literal `"Working…"` replaces the localized upload
                        // label.
                        val uploadLabel = if (busy) "Working…" else stringResource(R.string.cv_backup_drive_upload_now)
                        // Upload needs both flags clear. For example, `isWorking` true with `busy`
                        // false still disables it.
                        ButtonStyleButton(uploadLabel, third as () -> Unit, style = ButtonStyle.Primary, enabled = !state.isWorking && !busy)
                        Spacer(Modifier.height(12.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(stringResource(R.string.cv_backup_drive_auto_upload), style = MaterialTheme.typography.bodyMedium)
                            LabeledSection(state.driveAutoUpload, sixth as (Boolean) -> Unit, null)
                        }
                    } else if (state.driveEnabled) {
                        Spacer(Modifier.height(12.dp))
                        ButtonStyleButton("Sign in to Google", fourth as () -> Unit, style = ButtonStyle.Primary, enabled = !busy)
                    }
                    Spacer(Modifier.height(8.dp))
                    Text(stringResource(R.string.cv_backup_drive_explainer), color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }

            PIPELINE_ACTION -> {
                val scope = first as CoroutineScope
                val viewModel = second as PipelineViewModel
                // The click handler is rebuilt only when the scope, view model, or either string
                // in `third` and `fourth` changes. `fifth` and `sixth` are not keys, so new values
                // in those slots alone keep the earlier `PipelineActionClick` instance.
                val onClick = remember(scope, viewModel, third as String, fourth as String) {
                    PipelineActionClick(
                        scope,
                        fifth as MutableState<*>,
                        viewModel,
                        sixth as SnackbarHostState,
                        third as String,
                        fourth as String
                    )
                }
                // The button content is a shared singleton, so this `TextButton` differs between
                // uses only by its remembered click handler.
                TextButton(onClick, content = PipelineScreenSingletons.lambdaActionButton)
            }

            else -> { // top bar, switching between the composing and the normal layout
                // Reading `composing.value` inside composition makes this bar recompose and swap
                // layouts whenever the flag changes.
                val composing = first as MutableState<Boolean>
                if (composing.value) {
                    val selection = second as MutableState<*>
                    // Each `rememberComposableLambda` call pairs a fixed key with a helper object
                    // and `true`. Title and navigation use `asContent`, and actions use
                    // `asRowContent` because `TopAppBar` actions run in `RowScope`.
                    TopAppBar(
                        title = rememberComposableLambda(992803868, true, StateLambda(4, selection)).asContent(),
                        navigationIcon = rememberComposableLambda(-1087779810, true, StatePairLambda(composing, selection, 1)).asContent(),
                        actions = rememberComposableLambda(
                            -30101561,
                            true,
                            PipelineStateLambda(fourth as MutableState<*>, selection, 0)
                        ).asRowContent()
                    )
                } else {
                    // A null back action selects `lambdaNoNavigation` below instead of building a
                    // navigation lambda.
                    val onBack = third as (() -> Unit)?
                    TopAppBar(
                        title = PipelineScreenSingletons.lambdaScreenTitle,
                        navigationIcon = if (onBack != null) {
                            // `ClickableLambda` is given the code 9 and the back action, then cast
                            // to plain composable content.
                            rememberComposableLambda(753939920, true, ClickableLambda(9, onBack)).asContent()
                        } else {
                            PipelineScreenSingletons.lambdaNoNavigation
                        },
                        actions = rememberComposableLambda(
                            2034125406,
                            true,
                            TripleStateLambda(fifth as MutableState<*>, composing, sixth as MutableState<*>, 1)
                        ).asRowContent()
                    )
                }
            }
        }
    }

    /**
     * These are the `kind` codes stored at construction and matched in `Content`. Only `BACKUP`
     * and `PIPELINE_TOP_BAR` are set by the secondary constructors.
     */
    companion object {
        const val RULE_ROW = 0
        const val BACKUP = 1
        const val PIPELINE_ACTION = 2
        const val PIPELINE_TOP_BAR = 3
    }
}

/**
 * This is an unchecked cast, so nothing verifies the remembered lambda's shape until it is invoked
 * as composable content.
 */
@Suppress("UNCHECKED_CAST")
private fun ComposableLambda.asContent() = this as @Composable () -> Unit

/**
 * Same as `asContent`, but it delegates to `asComposable` to produce a `RowScope`-receiver lambda
 * for `TopAppBar` actions.
 */
@Suppress("UNCHECKED_CAST")
private fun ComposableLambda.asRowContent() = this.asComposable<@Composable RowScope.() -> Unit>()
