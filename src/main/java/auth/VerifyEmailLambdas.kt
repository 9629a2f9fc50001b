/*
 * Holds hand-written function objects used in place of composable lambdas on the verify-email and
 * stats screens. StateLabelLambda has the composable row-content shape (scope, composer, changed
 * flags) and draws through the private render helper. That helper calls a composable lambda
 * directly with the given Composer. DatePickLambda is a plain click action that reads the picker's
 * selected day and writes it into the shared start and end states. It reports the range only once
 * both ends are set.
 */
package auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.callvault.app.R

/** Label of the verify-email continue button: "Checking…" while [sending] holds true. */
class StateLabelLambda(val sending: State<*>, val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // sending must hold a Boolean: the unchecked cast throws for any other value, null
        // included. The value is read before rendering starts.
        val busy = sending.value as Boolean
        // The incoming changed flags are not forwarded. render always passes its own fixed value.
        composer.render {
            Text(stringResource(if (busy) R.string.auth_verify_continue_busy else R.string.auth_verify_continue))
        }
    }
}

/** Stateless button labels of the verify-email screen. */
object VerifyEmailSingletons {
    /**
     * Declared once in an object, so every composition passes the same lambda instance.
     */
    val checkButtonContent: @Composable RowScope.() -> Unit = { Text("Resend email") }
    val backButtonContent: @Composable RowScope.() -> Unit = { Text("Back to sign in") }
}

/**
 * Confirm actions of the stats date-range pickers. Kind 4 (start picker): stores the picked day as
 * the start and closes the start picker whose open state is [second]. Other kind (end picker):
 * stores the picked day as the end and hands start and end to the range callback in [second].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DatePickLambda(
    val pickerState: DatePickerState,
    val second: Any?,
    val startDate: MutableState<*>,
    val endDate: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    /**
     * The four-argument form is the end picker. It fixes kind to 5, which takes the else branch,
     * so second must be the range callback.
     */
    constructor(
        pickerState: DatePickerState,
        onRangeSelected: Function2<*, *, *>,
        startDate: MutableState<*>,
        endDate: MutableState<*>,
    ) : this(pickerState, onRangeSelected, startDate, endDate, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // selectedDateMillis is null when no day is picked, and that null is stored as it is.
        val picked = pickerState.selectedDateMillis
        when (kind) {
            // Confirming the start never calls the range callback, so a new start alone leaves any
            // earlier reported range in place until an end is confirmed.
            4 -> {
                (startDate as MutableState<Any?>).value = picked
                (second as MutableState<Any?>).value = false
            }
            else -> {
                (endDate as MutableState<Any?>).value = picked
                // Example: a start of 1000 and a pick of 2000 call the callback with (1000, 2000).
                // With no start yet, or no pick, only endDate changes and nothing is reported.
                val start = startDate.value as Long?
                if (start != null && picked != null) {
                    (second as (Long, Long) -> Unit)(start, picked)
                }
            }
        }
    }
}

/** Runs a composable from this class's own composer (see GUIDE: `render { }`). */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls the composable through its function type (Composer, Int), with 1 as the changed-flags
    // argument on every call.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
