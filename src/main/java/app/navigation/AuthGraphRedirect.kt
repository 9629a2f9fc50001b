/*
 * Sends the user to the auth graph and clears the whole back stack when the session state is an
 * ErrorState. Nothing happens while on the splash route, while already on an auth route, or when
 * no current route is known.
 */
package app.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.calllog.AuthState
import app.calllog.ErrorState

class AuthGraphRedirect(
    private val navController: NavController,
    private val sessionState: State<AuthState>
) {
    fun redirect() {
        val error = sessionState.value
        if (error is ErrorState) {
            val audits = navController.currentBackStackEntry
            val calls = audits?.destination?.route
            val currentRoute = calls
            if (currentRoute != null) {
                // Routes under auth/, such as auth/verify, and auth_graph itself count as auth
                // routes.
                val isAuthRoute = currentRoute.startsWith("auth/") || currentRoute == "auth_graph"
                if (currentRoute != "splash" && !isAuthRoute) {
                    navController.navigate("auth_graph") {
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }
        }
    }
}
