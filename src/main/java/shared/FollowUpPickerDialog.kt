/*
 * Picks a follow-up moment in two dialogs that share one composition. A date dialog shows while no
 * date is stored, and a time dialog shows once "Next" stores one. Both picker states are
 * remembered, so the chosen values survive the switch. Neither step closes itself after a pick:
 * the time step hands back the date and time through onPick, and only Cancel or a dismiss request
 * calls onDismiss.
 */
package shared

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Follow-up picker: a date step, then a time step; [onPick] gets the chosen local date and time. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowUpPickerDialog(onDismiss: () -> Unit, onPick: (LocalDate, LocalTime) -> Unit) {
    val dateState = rememberDatePickerState()
    // The time step opens at 9:00.
    val timeState = rememberTimePickerState(9, 0)
    // Null means the date step is showing. Setting a date switches to the time step, and no path
    // sets it back to null.
    val pickedDate = remember { mutableStateOf<LocalDate?>(null) }
    val date = pickedDate.value
    if (date == null) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Follow-up date") },
            text = { DatePicker(dateState, showModeToggle = false) },
            confirmButton = {
                TextButton(
                    onClick = {
                        val millis = dateState.selectedDateMillis
                        // The date picker reports the chosen day at UTC midnight.
                        if (millis != null) {
                            // Reading the millis in UTC gives back the day that was tapped. Read
                            // in a zone behind UTC, midnight would fall on the day before.
                            pickedDate.value = Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.UTC).date
                        }
                    },
                    enabled = dateState.selectedDateMillis != null,
                ) { Text("Next") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    } else {
        // The hour is 0 to 23 and seconds are always 0, so a 2:30 pm choice gives LocalTime(14,
        // 30).
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("Follow-up time") },
            text = { TimePicker(timeState) },
            confirmButton = {
                TextButton(onClick = { onPick(date, LocalTime(timeState.hour, timeState.minute)) }) { Text("Set") }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    }
}
