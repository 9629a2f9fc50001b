/*
 * Holds several one-argument callbacks in a single class, chosen by the index given at
 * construction. Most configure Jetpack Navigation builders: pop-up behaviour, tab-style navigation
 * options, or a string route argument. Others map list rows to a key value, such as a rule id, a
 * call's system id, a group header or a caller's normalized number. The argument's runtime type
 * must match the chosen index, or the cast fails with ClassCastException.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.autotag.RuleRow
import app.calllog.TopCaller
import app.calls.CallRow

// Kinds 14 and 16-25 (OkHttp and Ktor client plugin internals under R8 names) and the
// constructor taking M5.f_2 are in LookupSourceLibraryKinds.kt.

// Several single-argument lambda bodies sharing one class; caseIndex selects the body.
class LookupSource(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Each branch returns, so control only reaches the TopCaller cast after the when for
        // indexes not listed, such as 29 or a negative value.
        when (caseIndex) {
            0 -> {
                val b = arg as PopUpToBuilder
                b.inclusive = true
                return Unit
            }
            1 -> {
                val navBuilder = arg as NavOptionsBuilder
                // Tab-switch pattern: pop back to "main" while saving its state, avoid stacking a
                // duplicate copy of the target, and restore any state saved for it earlier.
                navBuilder.popUpTo("main") { saveState = true }
                navBuilder.launchSingleTop = true
                navBuilder.restoreState = true
                return Unit
            }
            2 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            3 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            4 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            5 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.saveState = true
                return Unit
            }
            6 -> {
                val popUpTo = arg as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            7 -> {
                val navBuilder = arg as NavOptionsBuilder
                // Pops the back stack up to the destination with id 0 and removes that destination
                // as well.
                navBuilder.popUpTo(0) { inclusive = true }
                return Unit
            }
            8 -> {
                val argument = arg as NavArgumentBuilder
                argument.type = NavType.StringType
                // The default lets the route resolve even when this argument is omitted.
                argument.defaultValue = ""
                return Unit
            }
            9 -> {
                val navBuilder = arg as NavOptionsBuilder
                // Without inclusive, "auth/welcome" itself stays on the back stack and only the
                // destinations above it are removed.
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            10 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            11 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            12 -> {
                val navBuilder = arg as NavOptionsBuilder
                navBuilder.popUpTo("auth/welcome")
                return Unit
            }
            13 -> {
                val row = arg as RuleRow
                return row.rule.id
            }
            // These indexes throw IllegalStateException instead of falling through to the
            // TopCaller cast.
            14, in 16..25 -> error("LookupSource kind $caseIndex is not an app kind")
            15 -> {
                return Unit
            }
            26 -> {
                return Unit
            }
            27 -> {
                val row = arg as CallRow
                return row.call.systemId
            }
            28 -> {
                val group = arg as CallGroup
                return group.header
            }
        }
        val caller = arg as TopCaller
        return caller.normalizedNumber
    }
}
