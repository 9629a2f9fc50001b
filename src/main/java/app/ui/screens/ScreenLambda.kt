/*
 * Draws six Compose screen fragments from one Function3 class: caseIndex picks the branch of
 * invoke that runs, and four untyped captures carry that branch's inputs. The secondary
 * constructors place typed arguments into the capture slots in the order their branch reads them,
 * and each branch casts the captures back to their real types. Every branch takes the composer and
 * a changed-flags integer, may skip through skipToGroupEnd, wraps its work in optional trace
 * events, and calls composables through the private render helpers. Callbacks handed to child
 * composables are cached in the composer's remembered slots and are rebuilt only when their key
 * inputs change.
 */
package app.ui.screens

import app.compose.util.asComposable

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.backup.BackupViewModel
import app.calllog.TagCount
import app.calllog.WeeklyDigest
import app.calls.CallRow
import app.calls.CallRowAction
import contacts.MyContactsUiState
import contacts.MyContactsViewModel
import digest.DigestButtonLambdas as DigestLambdas
import digest.DigestViewModel
import app.navigation.ActionFactory as DeferredAction
import app.navigation.StateSetterAction
import app.ui.components.neo.EmptyState as EmptyStateView
import app.ui.components.neo.NeoButton
import app.ui.common.AuthScaffold
import app.ui.compose.ButtonStyle
import app.ui.compose.ScreenComposables as DigestCardContent
import app.ui.compose.ScreenContentLambda2
import app.ui.digest.DigestSummaryContent
import app.ui.lists.LazyContentLambda
import app.ui.more.MoreFooter
import app.ui.more.MoreGroup
import app.ui.rows.PinnedCallRow
import app.call.tags.CallScreenLambda as LazyItemsLambda
import app.ui.screens.AuthViewModel as VerifyEmailViewModel
import theme.NeoSpacing as SpacingTokens

import com.callvault.app.R

import java.text.DateFormat
import java.util.Date

/**
 * 实现 [Function3]
 *
 * @property captureA 外层 lambda 捕获变量
 * @property captureB 外层 lambda 捕获变量
 * @property captureC 外层 lambda 捕获变量
 * @property captureD 外层 lambda 捕获变量
 * @property caseIndex switch 分支下标
 * @constructor 创建 [ScreenLambda]
 */
class ScreenLambda(
        @JvmField val captureA: Any?,
        @JvmField val captureB: Any?,
        @JvmField val captureC: Any?,
        @JvmField val captureD: Any?,
        @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Maps the dialog arguments to the slots branch 4 reads: input goes to captureA, onConvert to
     * captureB, onDismiss to captureC and the state to captureD.
     */
    constructor(onDismiss: Function0<*>, onConvert: Function1<*, *>, input: String, state: MutableState<*>) :
            this(input, onConvert, onDismiss, state, 4)

    /**
     * Feeds branch 1: the name lands in captureA, the view model in captureB, the uri in captureC
     * and the dialog flag in captureD, matching the casts there.
     */
    constructor(viewModel: BackupViewModel, uri: Uri, name: String, showDialog: MutableState<*>) :
            this(name, viewModel, uri, showDialog, 1)

    /**
     * Feeds branch 3: text goes to captureA, the view model to captureB, the context to captureC
     * and the digest State to captureD.
     */
    constructor(digest: State<*>, viewModel: DigestViewModel, context: Context, text: String) :
            this(text, viewModel, context, digest, 3)

    /**
     * Uses index 6, which no when arm names, so this object always reaches the else branch. The
     * view model goes to captureA, onOpen to captureB, query to captureC and uiState to captureD.
     */
    constructor(viewModel: MyContactsViewModel, uiState: State<*>, onOpen: Function1<*, *>, query: State<*>) :
            this(viewModel, onOpen, query, uiState, 6)

    /**
     * The first argument is a scope, PaddingValues for branches 0 and 3 and unused elsewhere. The
     * second is the Composer and the third is the changed flags as a Number. A capture or argument
     * of the wrong type fails with ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // Branches 0, 2 and 5 have no secondary constructor and can only be reached through the
        // primary one. Any caseIndex outside 0 to 5 runs the contacts branch.
        when (caseIndex) {
            // VerifyEmailScreen 内容
            0 -> {
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 2 and 4 (mask 6) are both clear, the caller gave no verdict on
                // padding. The composer then compares padding with its last value and sets 4 if it
                // changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // Skips only when mask 0x13 leaves exactly 18: bit 16 set, padding flagged
                // unchanged (2) and bit 1 clear. For example, changedArg 16 with the same padding
                // becomes 18 and skips if the composer allows it. With new padding it becomes 20,
                // masks to 16 and recomposes.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace start and end run only while a trace is in progress, and they must
                    // stay paired on every path that starts one.
                    if (isTraceInProgress()) {
                        traceEventStart(561882814, changed, -1, "com.seldeTia.app.ui.screen.auth.VerifyEmailScreen.<anonymous> (VerifyEmailScreen.kt:53)")
                    }
                    composer.render {
                    val title = stringResource(R.string.auth_verify_title)
                    // captureA holds the email used as the subtitle's single format argument and
                    // passed on to the nested content.
                    val email = captureA as String
                    // Scaffold padding is applied through a Modifier. The body is a remembered
                    // composable lambda built from the view model, the email, a callback and a
                    // State.
                    AuthScaffold(title, stringResource(R.string.auth_verify_subtitle, *arrayOf<Any>(email)),
                            Modifier.padding(padding), null,
                            rememberComposableLambda(1641110251, true,
                                    ScreenContentLambda2(captureB as VerifyEmailViewModel, email, captureC as () -> Unit, captureD as State<*>, 2),
                                    ) as @Composable () -> Unit)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // BackupScreen 替换确认对话框按钮
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // With mask 0x11 the branch is skipped only when bit 16 is set, bit 1 is clear and
                // the composer is skipping. For example, 16 can skip but 17 always recomposes.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2051775473, changed, -1, "com.seldeTia.app.ui.screen.backup.BackupScreen.<anonymous>.<anonymous> (BackupScreen.kt:257)")
                    }
                    // The replace groups around each remembered value keep slot positions stable.
                    // The composer matches remembered values by call order, so adding or
                    // reordering these blocks would hand the wrong cached object to a button.
                    composer.startReplaceGroup(1160760785)
                    var cancelAction = composer.rememberedValue()
                    val showDialog = captureD as MutableState<*>
                    // The cancel action has no keys. It is built once, on the first composition
                    // when rememberedValue returns Composer.Empty, and reused afterwards with the
                    // same showDialog.
                    if (cancelAction === Composer.Empty) {
                        cancelAction = StateSetterAction(12, showDialog)
                        composer.updateRememberedValue(cancelAction)
                    }
                    composer.endReplaceGroup()
                    composer.render {
                    NeoButton("Cancel", cancelAction as () -> Unit, variant = ButtonStyle.Tertiary)
                    // SpacingTokens.gap separates the Cancel and Replace buttons.
                    Spacer(Modifier.width(SpacingTokens.gap))
                    }
                    composer.startReplaceGroup(1160768370)
                    val viewModel = captureB as BackupViewModel
                    val uri = captureC as Uri
                    val name = captureA as String
                    // Uses or rather than ||, so every changed call runs each time. Each
                    // comparison consumes a slot, and short-circuiting would leave later
                    // comparisons out of step with the slot table.
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(uri) or composer.changed(name)
                    var replaceAction = composer.rememberedValue()
                    // The replace action is rebuilt when the view model or uri instance differs or
                    // the name no longer equals the remembered one. Otherwise the cached action is
                    // reused.
                    if (invalid || replaceAction === Composer.Empty) {
                        replaceAction = ReplaceBackupAction(viewModel, uri, name, showDialog)
                        composer.updateRememberedValue(replaceAction)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoButton("Replace", replaceAction as () -> Unit, variant = ButtonStyle.Primary) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // UnsavedPinnedSection 列表
            2 -> {
                // Unlike the other branches, this one reads no skip bits and always rebuilds the
                // column.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(-585892587, changed, -1, "com.seldeTia.app.ui.screen.calls.UnsavedPinnedSection.<anonymous>.<anonymous> (UnsavedPinnedSection.kt:91)")
                }
                composer.render {
                Column(Modifier, verticalArrangement = Arrangement.spacedBy(0.dp), horizontalAlignment = Alignment.Start) {
                composer.startReplaceGroup(-1795902612)
                // An empty list yields an empty column. The outer group still opens and closes, so
                // the slot layout stays the same.
                for (row in captureA as List<CallRow>) {
                    // Each row gets three keyed groups, one per callback. Each is rebuilt when its
                    // callback or the row instance changes, and the indexes 0, 1 and 2 passed to
                    // CallRowAction tell the three apart.
                    composer.startReplaceGroup(-158774361)
                    val onTapCallback = captureB as Function1<*, *>
                    val invalidTap = composer.changed(onTapCallback) or composer.changedInstance(row)
                    var onTap = composer.rememberedValue()
                    if (invalidTap || onTap === Composer.Empty) {
                        onTap = CallRowAction(onTapCallback, row, 0)
                        composer.updateRememberedValue(onTap)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-158772469)
                    val onCallCallback = captureC as Function1<*, *>
                    val invalidCall = composer.changed(onCallCallback) or composer.changedInstance(row)
                    var onCall = composer.rememberedValue()
                    if (invalidCall || onCall === Composer.Empty) {
                        onCall = CallRowAction(onCallCallback, row, 1)
                        composer.updateRememberedValue(onCall)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-158770291)
                    val onTextCallback = captureD as Function1<*, *>
                    val invalidText = composer.changed(onTextCallback) or composer.changedInstance(row)
                    var onText = composer.rememberedValue()
                    if (invalidText || onText === Composer.Empty) {
                        onText = CallRowAction(onTextCallback, row, 2)
                        composer.updateRememberedValue(onText)
                    }
                    composer.endReplaceGroup()
                    // The three remembered actions are passed as the tap, call and text handlers,
                    // in that order.
                    PinnedCallRow(row, onTap as () -> Unit, onCall as () -> Unit, onText as () -> Unit)
                }
                composer.endReplaceGroup()
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }

            // WeeklyDigestScreen 内容
            3 -> {
                val padding = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(763507382, changed, -1, "com.seldeTia.app.ui.screen.digest.WeeklyDigestScreen.<anonymous> (WeeklyDigestScreen.kt:79)")
                    }
                    // Reading the State value here ties this composition to digest changes. A null
                    // digest shows only a placeholder.
                    val digest = (captureD as State<*>).value as WeeklyDigest?
                    composer.startReplaceGroup(533805482)
                    // Both arms close the group opened above. The null arm closes it after drawing
                    // an ellipsis and ending the trace. The other arm closes it before building
                    // the column, and that arm's trace end comes after the column.
                    if (digest == null) {
                        // The ellipsis placeholder gets the scaffold padding plus 24 dp.
                        composer.render { Text("\u2026", Modifier.padding(padding).padding(24.dp)) }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.endReplaceGroup()
                        // Applies scaffold padding first, then full size, then 16 dp on each side,
                        // so the side inset sits inside the padded area.
                        val columnModifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp)
                        composer.render {
                        Column(columnModifier, verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                        // Dates use the medium style of the default locale. fromMs and toMs are
                        // epoch milliseconds that fill the subtitle format in that order.
                        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
                        val subtitleArgs = arrayOf<Any>(dateFormat.format(Date(digest.fromMs)), dateFormat.format(Date(digest.toMs)))
                        val subtitle = stringResource(R.string.digest_subtitle_fmt, *subtitleArgs)
                        val subtitleStyle = MaterialTheme.typography.bodySmall
                        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = subtitleStyle)
                        // The first card is always shown and draws the digest body through a
                        // remembered DigestCardContent lambda.
                        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                                content = rememberComposableLambda(-479934306, true, DigestCardContent(digest, 3)).asComposable<@Composable ColumnScope.() -> Unit>())
                        val viewModel = captureB as DigestViewModel
                        // Loading is collected as State, so a change in isLoading recomposes this
                        // column.
                        val loading = viewModel.isLoading.collectAsState()
                        composer.startReplaceGroup(178255065)
                        // The summary card appears when a narrative exists or loading is true, so
                        // it is shown during loading even before aiNarrative is set.
                        if (digest.aiNarrative != null || loading.value as Boolean) {
                            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                                    content = rememberComposableLambda(92003769, true, DigestSummaryContent(digest, viewModel, loading, 9)).asComposable<@Composable ColumnScope.() -> Unit>())
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(178292826)
                        val topTags = digest.topTags
                        // With no top tags, the title, the rows and the divider are all left out.
                        if (topTags.isNotEmpty()) {
                            Text(stringResource(R.string.digest_top_tags_title), style = MaterialTheme.typography.titleMedium)
                            composer.startReplaceGroup(178299906)
                            for (tag in topTags) {
                                // Each row fills the tag-row format with the name first and the
                                // count second; for example, a tag with count 5 passes its name
                                // and then 5.
                                val rowText = stringResource(R.string.digest_top_tag_row_fmt, *arrayOf<Any>(tag.name, tag.count))
                                val rowModifier = Modifier.fillMaxWidth(1f).padding(vertical = 4.dp)
                                // Reads of MaterialTheme.typography here get their own paired
                                // trace events, separate from the branch trace.
                                if (isTraceInProgress()) {
                                    traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                                }
                                val typography = MaterialTheme.typography
                                if (isTraceInProgress()) {
                                    traceEventEnd()
                                }
                                Text(rowText, rowModifier, style = typography.bodyLarge)
                            }
                            composer.endReplaceGroup()
                            HorizontalDivider()
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(178313150)
                        if (digest.topCallers.isNotEmpty()) {
                            val callersTitle = stringResource(R.string.digest_top_callers_title)
                            if (isTraceInProgress()) {
                                traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
                            }
                            val typography = MaterialTheme.typography
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            Text(callersTitle, style = typography.titleMedium)
                            // weight(1f, false) lets the list take at most the space left in the
                            // column without being forced to fill it, so the share button below
                            // keeps its place.
                            val listModifier = Modifier.fillMaxWidth(1f).weight(1f, false)
                            composer.startReplaceGroup(178322374)
                            // The list content is rebuilt only when a different digest instance
                            // arrives.
                            val invalid = composer.changedInstance(digest)
                            var listContent = composer.rememberedValue()
                            if (invalid || listContent === Composer.Empty) {
                                listContent = LazyContentLambda(digest, 18)
                                composer.updateRememberedValue(listContent)
                            }
                            composer.endReplaceGroup()
                            LazyColumn(listModifier, content = listContent as LazyListScope.() -> Unit)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(178346274)
                        val context = captureC as Context
                        val text = captureA as String
                        // The share action is rebuilt when the context or digest instance changes
                        // or the text differs.
                        val invalidAction = composer.changedInstance(context) or composer.changedInstance(digest) or composer.changed(text)
                        var buttonAction = composer.rememberedValue()
                        if (invalidAction || buttonAction === Composer.Empty) {
                            buttonAction = DeferredAction(context, digest, text, 8)
                            composer.updateRememberedValue(buttonAction)
                        }
                        composer.endReplaceGroup()
                        // The button content comes from DigestLambdas.shareLambda, called with the
                        // button's row scope.
                        Button(buttonAction as () -> Unit, Modifier.fillMaxWidth(1f),
                                content = { DigestLambdas.shareLambda(this) })
                        }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            }

            // InquiriesScreen 的 ConvertDialog 按钮
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Uses the same mask 0x11 skip rule as branch 1.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(740747244, changed, -1, "com.seldeTia.app.ui.screen.inquiries.ConvertDialog.<anonymous> (InquiriesScreen.kt:305)")
                    }
                    composer.render {
                    // captureC is the dismiss callback, wired straight to the cancel button
                    // without caching.
                    TextButton(captureC as () -> Unit) { Text(stringResource(R.string.inquiries_cancel)) }
                    Spacer(Modifier.width(SpacingTokens.gap))
                    }
                    // renderValue reads the label string through the composer and returns it for
                    // the button below.
                    val label = composer.renderValue { stringResource(R.string.inquiries_convert_cta) }
                    composer.startReplaceGroup(-1510834396)
                    val onConvert = captureB as Function1<*, *>
                    val input = captureA as String
                    // The convert action is rebuilt when onConvert or input differs from the
                    // remembered values.
                    val invalid = composer.changed(onConvert) or composer.changed(input)
                    var convertAction = composer.rememberedValue()
                    if (invalid || convertAction === Composer.Empty) {
                        convertAction = DeferredAction(onConvert, captureD as MutableState<*>, input, 9)
                        composer.updateRememberedValue(convertAction)
                    }
                    composer.endReplaceGroup()
                    composer.render { NeoButton(label, convertAction as () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // MoreScreen 内容
            5 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2059514765, changed, -1, "com.seldeTia.app.ui.screen.more.MoreScreen.<anonymous> (MoreScreen.kt:118)")
                    }
                    composer.render {
                    // The four captures are the item lists for the data, automation, app and
                    // account groups, drawn in that order. The footer follows, with 16 dp above it
                    // and 24 dp below.
                    MoreGroup(stringResource(R.string.cv_more_group_data), captureA as List<*>)
                    MoreGroup(stringResource(R.string.cv_more_group_automation), captureB as List<*>)
                    MoreGroup(stringResource(R.string.cv_more_group_app), captureC as List<*>)
                    MoreGroup(stringResource(R.string.cv_more_group_account), captureD as List<*>)
                    Spacer(Modifier.height(16.dp))
                    MoreFooter()
                    Spacer(Modifier.height(24.dp))
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }

            // MyContactsScreen 内容
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(569373846, changed, -1, "com.seldeTia.app.ui.screen.mycontacts.MyContactsScreen.<anonymous> (MyContactsScreen.kt:67)")
                    }
                    // One fill modifier sizes the column, the empty state and the list alike.
                    val fillModifier = Modifier.fillMaxSize()
                    composer.render {
                    Column(fillModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    val spacing = 8.dp
                    Spacer(Modifier.height(spacing))
                    // The search field shows the current query from captureC. Reading the State
                    // ties recomposition to it.
                    val query = (captureC as State<*>).value as String
                    composer.startReplaceGroup(-942760309)
                    val viewModel = captureA as MyContactsViewModel
                    val invalid = composer.changedInstance(viewModel)
                    var onQueryChange = composer.rememberedValue()
                    // The query handler is a bound reference to setQuery, rebuilt only for a new
                    // view model instance.
                    if (invalid || onQueryChange === Composer.Empty) {
                        onQueryChange = viewModel::setQuery
                        composer.updateRememberedValue(onQueryChange)
                    }
                    composer.endReplaceGroup()
                    val hint = stringResource(R.string.my_contacts_search_hint)
                    OutlinedTextField(query, onQueryChange as (String) -> Unit, Modifier.fillMaxWidth(1f),
                            placeholder = { Text(hint) }, leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                            singleLine = true)
                    Spacer(Modifier.height(12.dp))
                    val uiState = captureD as State<*>
                    // The two arms use different group keys. Switching between empty and non-empty
                    // therefore replaces one subtree with the other instead of reusing its slots.
                    if ((uiState.value as MyContactsUiState).contacts.isEmpty()) {
                        composer.startReplaceGroup(839460128)
                        EmptyStateView(Icons.Filled.PersonOutline,
                                stringResource(R.string.my_contacts_empty_title),
                                stringResource(R.string.my_contacts_empty_body),
                                modifier = fillModifier)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(839797749)
                        val contentPadding = PaddingValues(bottom = 24.dp)
                        val arrangement = Arrangement.spacedBy(spacing)
                        composer.startReplaceGroup(-942733649)
                        val onOpen = captureB as Function1<*, *>
                        // The list builder is rebuilt when the uiState object or onOpen differs
                        // from the remembered one.
                        val invalidList = composer.changed(uiState) or composer.changed(onOpen)
                        var listContent = composer.rememberedValue()
                        if (invalidList || listContent === Composer.Empty) {
                            listContent = LazyItemsLambda(8, uiState, onOpen)
                            composer.updateRememberedValue(listContent)
                        }
                        composer.endReplaceGroup()
                        // Uses bottom padding of 24 dp, and items are spaced 8 dp apart, the same
                        // gap as the spacer above the search field.
                        LazyColumn(fillModifier, contentPadding = contentPadding, verticalArrangement = arrangement,
                                content = listContent as LazyListScope.() -> Unit)
                        composer.endReplaceGroup()
                    }
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls the composable lambda directly with this composer and changed flags of 1. The cast
    // fails if content is not a two-argument function at run time.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}

/** Runs composable [content] from a class that drives the composer itself and returns its value. */
private fun <T> Composer.renderValue(content: @Composable () -> T): T {
    // Makes the same direct call as render but returns the lambda's result. Here it is used to
    // read a string resource.
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T)(this, 1)
}
