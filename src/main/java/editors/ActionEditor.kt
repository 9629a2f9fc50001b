/*
 * Draws the input fields for one rule condition or action, choosing the fields by the value's
 * subtype. Edits never change the value in place. Each edit builds a new instance with the edited
 * field and passes it to the callback, so the caller owns the current value and must pass it back
 * for the fields to update. Text and number fields keep their own text until the value changes,
 * and only input that parses is passed on.
 */
package editors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.calllog.CallCountGreaterThan
import app.calllog.CallTypeIn
import app.calllog.CountryEquals
import app.calllog.DayOfWeekIn
import app.calllog.DurationCompare
import app.calllog.GeoContains
import app.calllog.IsInContacts
import app.calllog.PrefixMatches
import app.calllog.RegexMatches
import app.calllog.RuleAction
import app.calllog.RuleCondition
import app.calllog.SimSlotEquals
import app.calllog.Tag
import app.calllog.TagApplied
import app.calllog.TagNotApplied
import app.calllog.TimeOfDayBetween
import app.calllog.statusIcon

/**
 * Field editors of the rule editor's condition and action cards. Each edit hands a new value of the
 * same subtype to the card's change callback; [tags] are the tags a tag condition or action can
 * pick.
 */
object ActionEditor {

    /**
     * Casts onChange to take a RuleAction and, for ApplyTag, casts tags to List<Tag>; a list of
     * another element type fails when the picker reads it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun actionFields(action: RuleAction, tags: List<*>, onChange: Function1<*, *>) {
        val change = onChange as (RuleAction) -> Unit
        // Clearing the bookmark reason passes AutoBookmark(null) rather than an empty string, and
        // a null reason shows as empty text.
        when (action) {
            is RuleAction.ApplyTag -> TagPicker(tags as List<Tag>, action.tagId) { change(RuleAction.ApplyTag(it)) }
            is RuleAction.LeadScoreBoost -> NumberField("Score change", action.delta) { change(RuleAction.LeadScoreBoost(it)) }
            is RuleAction.AutoBookmark -> OutlinedTextField(
                value = action.reason ?: "",
                onValueChange = { change(RuleAction.AutoBookmark(it.ifEmpty { null })) },
                label = { Text("Reason (optional)") },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
            is RuleAction.MarkFollowUp -> NumberField("Hours from now", action.hoursFromNow) { change(RuleAction.MarkFollowUp(it)) }
        }
    }

    /**
     * Each condition subtype gets its own fields, and every edit builds a new condition of that
     * subtype with the other fields copied from the current one.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun conditionEditor(condition: RuleCondition, tags: List<*>, onChange: Function1<*, *>) {
        val change = onChange as (RuleCondition) -> Unit
        // CountryEquals uppercases its input, so typing "in" passes CountryEquals("IN"), and the
        // field shows "IN" once the caller passes the new condition back. Call types use the
        // CallLog.Calls codes listed below. Days run from 1 for Monday to 7 for Sunday, as in
        // java.time.DayOfWeek.
        when (condition) {
            is PrefixMatches -> TextInput("Prefix", condition.prefix) { change(PrefixMatches(it)) }
            is RegexMatches -> TextInput("Regular expression", condition.pattern) { change(RegexMatches(it)) }
            is CountryEquals -> TextInput("Country code (e.g. IN)", condition.iso) { change(CountryEquals(it.uppercase())) }
            is GeoContains -> TextInput("Location text", condition.needle) { change(GeoContains(it)) }
            is IsInContacts -> Row(verticalAlignment = Alignment.CenterVertically) {
                // The label follows expected, and flipping the switch passes IsInContacts with the
                // new value.
                Text(if (condition.expected) "Saved contact" else "Not a saved contact", Modifier.weight(1f))
                Switch(checked = condition.expected, onCheckedChange = { change(IsInContacts(it)) })
            }
            is CallTypeIn -> ChoiceChips(
                listOf(1 to "Incoming", 2 to "Outgoing", 3 to "Missed", 5 to "Rejected", 6 to "Blocked"),
                condition.types,
            ) { change(CallTypeIn(it)) }
            is DayOfWeekIn -> ChoiceChips(
                listOf(1 to "Mon", 2 to "Tue", 3 to "Wed", 4 to "Thu", 5 to "Fri", 6 to "Sat", 7 to "Sun"),
                condition.days,
            ) { change(DayOfWeekIn(it)) }
            is DurationCompare -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The button only toggles between GreaterThan and LessThan; any other op becomes
                // GreaterThan, and the seconds are kept.
                val next = if (condition.op == RuleCondition.CompareOp.GreaterThan) RuleCondition.CompareOp.LessThan else RuleCondition.CompareOp.GreaterThan
                OutlinedButton(onClick = { change(DurationCompare(next, condition.seconds)) }) { Text(statusIcon(condition.op)) }
                Box(Modifier.weight(1f)) {
                    NumberField("Seconds", condition.seconds) { change(DurationCompare(condition.op, it)) }
                }
            }
            is TimeOfDayBetween -> Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Box(Modifier.weight(1f)) {
                    // Each end is edited on its own, and only text that parses is passed on: "9:5"
                    // gives minute 545, while "09:" or "24:00" passes nothing. A start later than
                    // the end, such as 22:00 to 06:00, is passed on unchanged.
                    TextInput("From (HH:MM)", minuteText(condition.startMinute)) { text ->
                        parseMinute(text)?.let { change(TimeOfDayBetween(it, condition.endMinute)) }
                    }
                }
                Box(Modifier.weight(1f)) {
                    TextInput("To (HH:MM)", minuteText(condition.endMinute)) { text ->
                        parseMinute(text)?.let { change(TimeOfDayBetween(condition.startMinute, it)) }
                    }
                }
            }
            is SimSlotEquals -> NumberField("SIM slot", condition.slot) { change(SimSlotEquals(it)) }
            is TagApplied -> TagPicker(tags as List<Tag>, condition.tagId) { change(TagApplied(it)) }
            is TagNotApplied -> TagPicker(tags as List<Tag>, condition.tagId) { change(TagNotApplied(it)) }
            is CallCountGreaterThan -> NumberField("Calls", condition.count) { change(CallCountGreaterThan(it)) }
        }
    }

    /**
     * Every raw edit goes to onValue, while the shown text is reset to value whenever the caller
     * passes a different one back.
     */
    @Composable
    private fun TextInput(label: String, value: String, onValue: (String) -> Unit) {
        // Kept locally so that text which does not parse yet (e.g. "09:") stays editable.
        var text by remember(value) { mutableStateOf(value) }
        OutlinedTextField(
            value = text,
            onValueChange = { text = it; onValue(it) },
            label = { Text(label) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
    }

    /**
     * Input is trimmed and parsed as an Int, so " 42 " passes 42 and "-5" passes -5. An empty
     * field, "4a" or a number beyond the Int range passes nothing, and the field keeps the typed
     * text.
     */
    @Composable
    private fun NumberField(label: String, value: Int, onValue: (Int) -> Unit) {
        var text by remember(value) { mutableStateOf(value.toString()) }
        OutlinedTextField(
            value = text,
            onValueChange = { input ->
                text = input
                input.trim().toIntOrNull()?.let(onValue)
            },
            label = { Text(label) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }

    /**
     * Options are laid out four per row, so five call types make rows of 4 and 1, and seven days
     * make rows of 4 and 3. Tapping a chip adds or removes only its own value, and removing the
     * last one passes an empty set.
     */
    @Composable
    private fun ChoiceChips(options: List<Pair<Int, String>>, selected: Set<Int>, onValue: (Set<Int>) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            options.chunked(4).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    row.forEach { (value, label) ->
                        val on = value in selected
                        FilterChip(
                            selected = on,
                            onClick = { onValue(if (on) selected - value else selected + value) },
                            label = { Text(label) },
                        )
                    }
                }
            }
        }
    }

    /**
     * The menu's open state is local to the picker. A selectedId that matches no listed tag shows
     * "Choose a tag". Labels join the emoji and the name with a space and leave out a null emoji.
     */
    @Composable
    private fun TagPicker(tags: List<Tag>, selectedId: Long, onPick: (Long) -> Unit) {
        var expanded by remember { mutableStateOf(false) }
        val current = tags.firstOrNull { it.id == selectedId }
        Box {
            OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
                Text(current?.let { listOfNotNull(it.emoji, it.name).joinToString(" ") } ?: "Choose a tag")
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                tags.forEach { tag ->
                    DropdownMenuItem(
                        text = { Text(listOfNotNull(tag.emoji, tag.name).joinToString(" ")) },
                        onClick = {
                            expanded = false
                            onPick(tag.id)
                        },
                    )
                }
            }
        }
    }

    /**
     * Splits minutes of the day into hours and minutes, so 545 gives "09:05" and 1439 gives
     * "23:59".
     */
    private fun minuteText(minute: Int): String = "%02d:%02d".format(minute / 60, minute % 60)

    /** "HH:MM" as minutes of the day, or null when it is not a valid time. */
    private fun parseMinute(text: String): Int? {
        val parts = text.trim().split(":")
        // Exactly one colon is required, so "9" or "9:05:00" gives null.
        if (parts.size != 2) return null
        val h = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        // Accepts hours 0 to 23 and minutes 0 to 59 only: "23:59" gives 1439, while "24:00" and
        // "12:60" give null.
        if (h !in 0..23 || m !in 0..59) return null
        return h * 60 + m
    }
}
