package nav

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** Home shortcuts into root routes: kind 5 opens `stats`, kind 6 opens `backup`. */
class NavActionLambda(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(if (kind == 5) "stats" else "backup")
    }
}

/** Kind 1: opens the quick-export sheet of the main scaffold by setting [state] to true. */
class StateResetLambda(val kind: Int, val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = true
    }
}
