/*
 * Supplies the content of two navigation routes, chosen by kind: the splash route and the
 * permission-request route. For the splash route, visibleState holds the auth state and context
 * holds the onboarding State. The content shows the splash screen and reruns
 * StartDestinationEffect whenever the auth state changes. For the permission route, visibleState
 * holds a PermissionState, which is turned into labels for the denied permissions and shown with a
 * launcher that requests the three core permissions. invoke ignores its scope and entry arguments
 * and renders the content through Composer.render.
 */
package app.navigation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.calllog.AuthState
import app.content.PermissionManager
import app.content.PermissionState
import app.content.PermissionStatus
import app.call.tags.ActionLambda
import app.util.AppUtils
import app.export.rememberPermissionLauncher
import kotlinx.coroutines.CoroutineScope
import splash.SplashScreen

class PermissionComposable private constructor(
    private val context: Any?,
    private val permissionState: PermissionManager,
    private val navController: NavController,
    private val visibleState: State<*>,
    private val kind: Int
) : (Any?, Any?, Composer, Int) -> Unit {

    /**
     * Splash-route constructor, kind 0: here context is a State, not a Context.
     */
    constructor(
        visibleState: State<*>,
        context: State<*>,
        permissionState: PermissionManager,
        navController: NavController
    ) : this(context, permissionState, navController, visibleState, 0)

    /**
     * Permission-route constructor, kind 1: here context must be able to reach an Activity.
     */
    constructor(
        context: Context,
        permissionState: PermissionManager,
        navController: NavController,
        visibleState: State<*>
    ) : this(context, permissionState, navController, visibleState, 1)

    /** Compiled form of the route content: (scope, back stack entry, composer, changed). */
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        composer.render { Content() }
    }

    @Composable
    private fun Content() {
        when (kind) {
            0 -> {
                SplashScreen()
                // visibleState must hold an AuthState for this kind, or the cast throws.
                val authState = visibleState.value as AuthState
                // Keyed on authState, so the check reruns on every auth change. The onboarding
                // State is read inside the effect and is not a key. The first-screen decision is
                // StartDestinationEffect's (auth, then onboarding, then permissions).
                LaunchedEffect(
                    authState,
                    block = StartDestinationEffect(
                        navController,
                        visibleState,
                        permissionState,
                        context as State<*>,
                        null
                    ) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val context = context as Context
                // Walks the ContextWrapper chain through baseContext until it finds an Activity,
                // and gives null if the chain ends first. The result is remembered per context, so
                // the walk reruns only when the context changes.
                val activity = remember(context) {
                    var ctx: Context? = context
                    var act: Activity? = null
                    while (ctx is ContextWrapper) {
                        if (ctx is Activity) {
                            act = ctx
                            break
                        }
                        ctx = ctx.baseContext
                    }
                    act
                }
                // Kept across recompositions, so the launcher gets the same result callback while
                // these three inputs stay the same.
                val onResult = remember(permissionState, navController, visibleState) {
                    ActionLambda(
                        permissionState,
                        navController,
                        visibleState,
                        1
                    )
                }
                // Throws if the walk above found no Activity.
                val launcher =
                    rememberPermissionLauncher(
                        permissionState,
                        activity!!,
                        onResult as (Boolean) -> Unit
                    )
                val permissions = visibleState.value as PermissionState
                // Labels only those of the three core permissions that are not Granted; for
                // example, with only contacts denied the list is ["Read contacts"]. The
                // notification permission is never listed.
                val denied: List<String> = buildList {
                    if (permissions.readCallLog != PermissionStatus.Granted) {
                        add("Read call log")
                    }
                    if (permissions.readContacts != PermissionStatus.Granted) {
                        add("Read contacts")
                    }
                    if (permissions.readPhoneState != PermissionStatus.Granted) {
                        add("Phone state")
                    }
                }
                // Built once and kept because it has no keys; it names the same three permissions
                // checked above.
                val requiredPermissions = remember {
                    arrayOf(
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE
                    )
                }
                AppUtils.PermissionRequestScreen(
                    denied,
                    requiredPermissions,
                    launcher,
                    null
                )
            }
        }
    }
}

/** Runs composable [content] from a class that drives the composer itself. */
private fun Composer.render(content: @Composable () -> Unit) {
    // Calls the composable lambda with this composer and 1 as its changed flags.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(this, 1)
}
