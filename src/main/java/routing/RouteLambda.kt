package routing

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

/**
 * Tab navigation of the main scaffold's inner graph: opens the tab route given to [invoke] unless
 * it is the [currentRoute], keeping one copy of each tab and restoring its saved state.
 */
class RouteLambda(val kind: Int, val currentRoute: String, val navController: NavHostController) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val route = target as String
        if (route == currentRoute) return
        navController.navigate(route) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
