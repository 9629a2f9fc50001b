/*
 * Builds the main scaffold around a second NavHostController that is kept separate from the root
 * one. The bottom bar and the body both follow that tab controller's current route. The five tab
 * labels and icons are paired by index with TABS, so their order decides both the bar and the
 * selection. The body lambda gets the tab controller, a dialog flag, a saveable state holder, the
 * current route and the root controller.
 */
@file:JvmName("LabeledSection")

package app.sections

import app.compose.util.asComposable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material.icons.outlined.ViewKanban
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.navigation.CallsRoute
import app.navigation.HomeRoute
import app.navigation.InquiriesRoute
import app.navigation.MainScaffoldContent2
import app.navigation.MainScaffoldLambda
import app.navigation.MoreRoute
import app.navigation.NavRoute
import app.navigation.PipelineRoute
import app.navigation.ScreenContentLambda
import app.ui.compose.NeoTab

/** The tabs of the main scaffold, in bottom-bar order. */
private val TABS: List<NavRoute> =
    listOf(HomeRoute.HOME, CallsRoute.CALLS, PipelineRoute.PIPELINE, InquiriesRoute.INQUIRIES, MoreRoute.MORE)

/**
 * The `main` route (`MainScaffold`): a Scaffold whose body hosts the tab NavHost (start `calls`)
 * and whose bottom bar switches between the five tabs; [navController] is the root controller
 * that the tab bodies open the other screens with.
 */
@Composable
fun Section(navController: NavHostController, modifier: Modifier?) {
    // Remembered on its own, apart from navController, so tab switches stay on the tab back stack
    // while the root controller opens full screens.
    val tabNavController = rememberNavController()
    val stateHolder = rememberSaveableStateHolder()
    val backStackEntry by tabNavController.currentBackStackEntryAsState()
    // Until the tab controller has a back stack entry, the route falls back to the calls route,
    // which is also the NavHost start.
    val route = backStackEntry?.destination?.route ?: CallsRoute.CALLS.route
    // Created here and handed to the body lambda, so dialog visibility survives recompositions of
    // the scaffold.
    val showDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The route objects' names ("Home", "Calls", ...) are the tab labels.
    val items = remember {
        listOf(Icons.Outlined.Home, Icons.Outlined.Call, Icons.Outlined.ViewKanban, Icons.Outlined.Inbox, Icons.Outlined.MoreHoriz)
            .mapIndexed { index, icon -> NeoTab(TABS[index].toString(), icon, null, null) }
    }
    // The same colour is passed both as the scaffold container colour and, packed, to the body
    // lambda.
    val containerColor = MaterialTheme.colorScheme.background
    Scaffold(
        modifier = modifier ?: Modifier,
        bottomBar = {
            MainScaffoldContent2(items, TABS.indexOfFirst { it.route == route }, route, tabNavController, TABS)()
        },
        snackbarHost = rememberComposableLambda(914743640, true, ScreenContentLambda(snackbarHostState, 0))
            as @Composable () -> Unit,
        containerColor = containerColor,
        content = rememberComposableLambda(
            -1301751313, true,
            MainScaffoldLambda(containerColor.value.toLong(), tabNavController, showDialog, stateHolder, route, navController),
        ).asComposable<@Composable (PaddingValues) -> Unit>(),
    )
}
