package screens

import app.compose.util.asComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.FlowRowScope
import app.autotag.AutoTagRuleEditViewModel
import app.autotag.TextComposable
import app.ui.badge.BadgeComposable
import app.ui.badge.ContactsAndSimSlotRowContent
import app.ui.badge.MultiChoiceRowContent
import app.calllog.RuleAction.ApplyTag
import app.calllog.RuleAction.AutoBookmark
import app.calllog.CallCountGreaterThan
import app.calllog.CallTypeIn
import app.calllog.CountryEquals
import app.calllog.DayOfWeekIn
import app.calllog.DurationCompare
import app.calllog.GeoContains
import app.calllog.IsInContacts
import app.calllog.RuleAction.LeadScoreBoost
import app.calllog.RuleAction.MarkFollowUp
import app.calllog.PrefixMatches
import app.calllog.RegexMatches
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.calllog.SimSlotEquals
import app.calllog.Tag
import app.calllog.TagApplied
import app.calllog.TagNotApplied
import app.calllog.TimeOfDayBetween
import app.ui.components.neo.ScreenScaffold
import com.callvault.app.R

/**
 * Route entry point of `auto_tag_rules/edit/{ruleId}` (RuleEditorScreen), as NavHostContent calls
 * it: `ComparisonUtils.ComparisonScreen(onBack, null, composer, 0)`.
 */
object ComparisonUtils {

    /**
     * The rule editor in the rules screen's scaffold. The decompiled body (variant 1 of
     * app.ui.screens.ScreenContentLambda, a ColumnScope content) does not compile yet, so
     * [RuleEditorBody] draws the same fields from the view model's state: name, active, preview
     * count, conditions, actions, error, save, with the decompiled pieces that compile (match
     * count badge, section titles, the chip rows of app.ui.badge). A saved rule leaves the editor.
     */
    @JvmStatic
    @Composable
    fun ComparisonScreen(onBack: () -> Unit, modifier: Modifier?) {
        val vm: AutoTagRuleEditViewModel = hiltViewModel()
        val saved by vm.saved.collectAsState()
        LaunchedEffect(saved) { if (saved) onBack() }
        ScreenScaffold(
            title = stringResource(R.string.cv_rules_title),
            icon = "🪄",
            onBack = onBack,
            modifier = modifier ?: Modifier
        ) {
            RuleEditorBody(vm)
        }
    }
}

private val conditionTitles = listOf(
    "Number starts with", "Number matches regex", "Country code", "In contacts", "Call type", "Duration",
    "Time of day", "Day of week", "SIM slot", "Has tag", "Missing tag", "Location contains", "Total calls greater than"
)

/** A new condition of the kind at [index] of [conditionTitles], with empty/neutral values. */
private fun newCondition(index: Int): RuleCondition = when (index) {
    0 -> PrefixMatches("")
    1 -> RegexMatches("")
    2 -> CountryEquals("")
    3 -> IsInContacts(true)
    4 -> CallTypeIn(setOf(3))
    5 -> DurationCompare(RuleCondition.CompareOp.GreaterThan, 60)
    6 -> TimeOfDayBetween(9 * 60, 18 * 60)
    7 -> DayOfWeekIn(setOf(1, 2, 3, 4, 5))
    8 -> SimSlotEquals(0)
    9 -> TagApplied(0L)
    10 -> TagNotApplied(0L)
    11 -> GeoContains("")
    else -> CallCountGreaterThan(1)
}

private fun conditionTitle(c: RuleCondition): String = when (c) {
    is PrefixMatches -> conditionTitles[0]
    is RegexMatches -> conditionTitles[1]
    is CountryEquals -> conditionTitles[2]
    is IsInContacts -> conditionTitles[3]
    is CallTypeIn -> conditionTitles[4]
    is DurationCompare -> conditionTitles[5]
    is TimeOfDayBetween -> conditionTitles[6]
    is DayOfWeekIn -> conditionTitles[7]
    is SimSlotEquals -> conditionTitles[8]
    is TagApplied -> conditionTitles[9]
    is TagNotApplied -> conditionTitles[10]
    is GeoContains -> conditionTitles[11]
    is CallCountGreaterThan -> conditionTitles[12]
    else -> c.toString()
}

private val actionTitles = listOf("Apply tag", "Bookmark", "Boost lead score", "Follow up")

private fun newAction(index: Int): RuleAction = when (index) {
    0 -> ApplyTag(0L)
    1 -> AutoBookmark(null)
    2 -> LeadScoreBoost(10)
    else -> MarkFollowUp(24)
}

private fun actionTitle(a: RuleAction): String = when (a) {
    is ApplyTag -> actionTitles[0]
    is AutoBookmark -> actionTitles[1]
    is LeadScoreBoost -> actionTitles[2]
    is MarkFollowUp -> actionTitles[3]
    else -> a.toString()
}

private val callTypes = listOf(1 to "Incoming", 2 to "Outgoing", 3 to "Missed", 5 to "Rejected")
private val weekDays = listOf(1 to "Mon", 2 to "Tue", 3 to "Wed", 4 to "Thu", 5 to "Fri", 6 to "Sat", 7 to "Sun")

@Composable
private fun RuleEditorBody(vm: AutoTagRuleEditViewModel) {
    val state by vm.uiState.collectAsState()
    val tags by vm.availableTags.collectAsState()
    val draft = state.draft
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        OutlinedTextField(
            value = draft.name,
            onValueChange = vm::setName,
            label = { Text(stringResource(R.string.rule_editor_name_label)) },
            placeholder = { Text(stringResource(R.string.rule_editor_name_placeholder)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.rule_editor_active), Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
            Switch(checked = draft.isActive, onCheckedChange = vm::setActive)
        }
        drawBody(BadgeComposable(state.previewMatches.size, 0))
        drawBody(TextComposable(stringResource(R.string.rule_editor_when_all_true), 0, 1))
        draft.conditions.forEachIndexed { index, condition ->
            EditorCard(conditionTitle(condition), onRemove = {
                vm.updateState { d -> d.copy(conditions = d.conditions.filterIndexed { i, _ -> i != index }) }
            }) {
                ConditionFields(condition, tags) { changed ->
                    vm.updateState { d -> d.copy(conditions = d.conditions.mapIndexed { i, c -> if (i == index) changed else c }) }
                }
            }
        }
        AddMenuButton(stringResource(R.string.rule_editor_add_condition), conditionTitles) { kind ->
            vm.updateState { d -> d.copy(conditions = d.conditions + newCondition(kind)) }
        }
        drawBody(TextComposable(stringResource(R.string.rule_editor_then), 0, 1))
        draft.actions.forEachIndexed { index, action ->
            EditorCard(actionTitle(action), onRemove = {
                vm.updateState { d -> d.copy(actions = d.actions.filterIndexed { i, _ -> i != index }) }
            }) {
                ActionFields(action, tags) { changed ->
                    vm.updateState { d -> d.copy(actions = d.actions.mapIndexed { i, a -> if (i == index) changed else a }) }
                }
            }
        }
        AddMenuButton(stringResource(R.string.rule_editor_add_action), actionTitles) { kind ->
            vm.updateState { d -> d.copy(actions = d.actions + newAction(kind)) }
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedButton(onClick = vm::save, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.rule_editor_save))
        }
    }
}

/** A card with a title, a remove button and the row's fields. */
@Composable
private fun EditorCard(title: String, onRemove: () -> Unit, fields: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                IconButton(onClick = onRemove) { Icon(Icons.Filled.Close, contentDescription = "Remove") }
            }
            fields()
        }
    }
}

/** An outlined "add" button that opens a menu of the kinds to add. */
@Composable
private fun AddMenuButton(label: String, kinds: List<String>, onPick: (Int) -> Unit) {
    var open by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { open = true }, modifier = Modifier.fillMaxWidth()) {
            Icon(Icons.Filled.Add, contentDescription = null)
            Text(label)
        }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            kinds.forEachIndexed { i, k -> DropdownMenuItem(text = { Text(k) }, onClick = { open = false; onPick(i) }) }
        }
    }
}

@Composable
private fun TextValue(label: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
}

/** A whole-number field; text that is not a number leaves the value unchanged. */
@Composable
private fun IntValue(label: String, value: Int, onChange: (Int) -> Unit) {
    OutlinedTextField(
        value.toString(),
        { t -> t.toIntOrNull()?.let(onChange) ?: if (t.isEmpty()) onChange(0) else Unit },
        Modifier.fillMaxWidth(),
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagChoice(tags: List<Tag>, selected: Long, onPick: (Long) -> Unit) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        tags.forEach { t ->
            FilterChip(selected = t.id == selected, onClick = { onPick(t.id) }, label = { Text(listOfNotNull(t.emoji, t.name).joinToString(" ")) })
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ConditionFields(c: RuleCondition, tags: List<Tag>, onChange: (RuleCondition) -> Unit) {
    when (c) {
        is PrefixMatches -> TextValue("Prefix", c.prefix) { onChange(c.copy(prefix = it)) }
        is RegexMatches -> TextValue("Pattern", c.pattern) { onChange(c.copy(pattern = it)) }
        is CountryEquals -> TextValue("Country (ISO)", c.iso) { onChange(c.copy(iso = it)) }
        is GeoContains -> TextValue("Text", c.needle) { onChange(c.copy(needle = it)) }
        is IsInContacts -> ChipRow(ContactsAndSimSlotRowContent(0, c, onChange))
        is CallTypeIn -> ChipRow(MultiChoiceRowContent(callTypes, c, onChange, 0))
        is DayOfWeekIn -> ChipRow(MultiChoiceRowContent(weekDays, c, onChange, 1))
        is DurationCompare -> {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                RuleCondition.CompareOp.entries.forEach { op ->
                    FilterChip(
                        selected = c.op == op,
                        onClick = { onChange(c.copy(op = op)) },
                        label = { Text(if (op == RuleCondition.CompareOp.GreaterThan) "Longer than" else "Shorter than") }
                    )
                }
            }
            IntValue("Seconds", c.seconds) { onChange(c.copy(seconds = it)) }
        }
        is TimeOfDayBetween -> {
            IntValue("From (minute of day)", c.startMinute) { onChange(c.copy(startMinute = it.coerceIn(0, 1439))) }
            IntValue("To (minute of day)", c.endMinute) { onChange(c.copy(endMinute = it.coerceIn(0, 1439))) }
        }
        is SimSlotEquals -> ChipRow(ContactsAndSimSlotRowContent(1, c, onChange))
        is CallCountGreaterThan -> IntValue("Calls", c.count) { onChange(c.copy(count = it)) }
        is TagApplied -> TagChoice(tags, c.tagId) { onChange(c.copy(tagId = it)) }
        is TagNotApplied -> TagChoice(tags, c.tagId) { onChange(c.copy(tagId = it)) }
        else -> Unit
    }
}

@Composable
private fun ActionFields(a: RuleAction, tags: List<Tag>, onChange: (RuleAction) -> Unit) {
    when (a) {
        is ApplyTag -> TagChoice(tags, a.tagId) { onChange(a.copy(tagId = it)) }
        is AutoBookmark -> TextValue("Reason", a.reason.orEmpty()) { onChange(a.copy(reason = it.ifEmpty { null })) }
        is LeadScoreBoost -> IntValue("Points", a.delta) { onChange(a.copy(delta = it)) }
        is MarkFollowUp -> IntValue("Hours from now", a.hoursFromNow) { onChange(a.copy(hoursFromNow = it)) }
        else -> Unit
    }
}

/** Draws a decompiled body lambda (a Function2 over the composer) here. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun drawBody(body: Any) {
    (body as @Composable () -> Unit)()
}

/** A wrapping row of the chips a decompiled row content (FlowRowScope content) draws. */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun ChipRow(content: Function3<FlowRowScope, androidx.compose.runtime.Composer, Int, Unit>) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = content.asComposable<@Composable FlowRowScope.() -> Unit>())
}
