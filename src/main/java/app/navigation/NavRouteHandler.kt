/*
 * Handles a single navigation argument, choosing by kind between four actions: opening a call's
 * detail screen, opening an auto-tag rule editor, filling in tab-style NavOptions, and opening
 * email verification. Kinds 5, 6 and 7 do not navigate themselves; they only configure the
 * NavOptionsBuilder passed to them.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavRouteHandler(
    val navController: NavController,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0, 1, 2, 3, 8, 9, 10 -> {
                val number = o as String
                // The number is URI-encoded so that characters such as spaces or '+' stay inside
                // one route segment.
                navController.navigate("call_detail/" + Uri.encode(number))
            }

            4 -> {
                // The id is written into the route as text, so a null id yields
                // auto_tag_rules/edit/null.
                val ruleId = o as Long?
                navController.navigate("auto_tag_rules/edit/$ruleId")
            }

            5 -> {
                // Pops back to the graph's start destination while saving state, and restores
                // state on return, so switching between top-level destinations keeps each one's
                // back stack.
                val opts = o as NavOptionsBuilder
                opts.popUpTo(navController.graph.startDestinationId) {
                    saveState = true
                }
                opts.launchSingleTop = true
                opts.restoreState = true
            }

            6 -> {
                val opts = o as NavOptionsBuilder
                opts.popUpTo(navController.graph.startDestinationId) {
                    saveState = true
                }
                opts.launchSingleTop = true
                opts.restoreState = true
            }

            7 -> {
                val opts = o as NavOptionsBuilder
                opts.popUpTo(navController.graph.startDestinationId) {
                    saveState = true
                }
                opts.launchSingleTop = true
                opts.restoreState = true
            }

            else -> {
                val email = o as String
                // Any other kind reads the argument as an email and encodes it into the verify
                // route's query.
                navController.navigate("auth/verify?email=" + Uri.encode(email)) {
                    launchSingleTop = true
                }
            }
        }
    }
}
