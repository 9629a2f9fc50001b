/*
 * Wraps sign-out as a no-argument callback; navigation runs inside signOut's callback, so it waits
 * for the view model to call back.
 */
package app.ui.handlers

import androidx.navigation.NavHostController
import app.more.MoreViewModel

/** The More tab's sign-out action ([kind] 3): signs out, then opens the auth graph with nothing behind it. */
class NavigationHandler(
    private val kind: Int,
    private val viewModel: MoreViewModel,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        viewModel.signOut {
            navController.navigate("auth_graph") {
                // Pops every destination, so Back can't return to signed-in screens.
                popUpTo(0) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}
