/*
 * Builds the main navigation host as a two-argument composable whose start route is "splash". It
 * remembers one graph-builder lambda built from the controller, the four State holders, the
 * permission manager, the context and the finish callback. That lambda goes to NavHost together
 * with the modifier. If the parent reports nothing changed and the composer may skip, the whole
 * body is skipped and the previous host stays in place.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.content.PermissionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Content of the main nav host, which starts at the splash route. */
public final class SplashRouteContent implements Function2 {

    public final NavHostController navController;
    /**
     * Passed straight to NavHost and kept out of the builder's cache key, so a new modifier never
     * rebuilds the graph builder.
     */
    public final Modifier modifier;

    public final State loadingState;

    public final State userState;

    public final PermissionManager viewModel;

    public final State sessionState;

    public final Context context;

    public final State settingsState;

    public final Function0 onSplashFinished;

    /**
     * Only stores its arguments. The callsViewModel parameter is the NavHostController, and
     * loadingState, state, state2 and state3 map to the four State fields in that order.
     */
    public SplashRouteContent(NavHostController callsViewModel, Modifier modifier2, State loadingState, State state, PermissionManager permissionManager, State state2, Context context, State state3, Function0 actionCallback) {
        this.navController = callsViewModel;
        this.modifier = modifier2;
        this.loadingState = loadingState;
        this.userState = state;
        this.viewModel = permissionManager;
        this.sessionState = state2;
        this.context = context;
        this.settingsState = state3;
        this.onSplashFinished = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. For example, flags 6 give 6 & 3 = 2 and can skip, while flags 3 cannot.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-748448064, intValue, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous> (CallVaultNavHost.kt:129)");
            }
            composer.startReplaceGroup(-1503370432);
            State state = this.loadingState;
            // The non-short-circuit | makes every changed and changedInstance call run. Each call
            // uses a slot, so skipping any of them with || would misalign later recompositions.
            // The State holders are compared as objects; their values are not read here.
            boolean changed = composer.changed(state) | composer.changed(this.userState);
            PermissionManager permissionManager = this.viewModel;
            boolean changedInstance = changed | composer.changedInstance(permissionManager);
            NavHostController callsViewModel = this.navController;
            boolean changedInstance2 = changedInstance | composer.changedInstance(callsViewModel);
            State state2 = this.sessionState;
            boolean changed2 = changedInstance2 | composer.changed(state2) | composer.changedInstance(this.context);
            State state3 = this.settingsState;
            boolean changed3 = changed2 | composer.changed(state3);
            Function0 actionCallback = this.onSplashFinished;
            boolean changed4 = changed3 | composer.changed(actionCallback);
            Object objRememberedValue = composer.rememberedValue();
            if (changed4 || objRememberedValue == Composer.Companion.getEmpty()) {
                // The builder is rebuilt whenever any of the eight captured values changes, which
                // gives NavHost a new graph-building lambda.
                objRememberedValue = new NavGraphLambda(callsViewModel, state, this.userState, permissionManager, state2, this.context, state3, actionCallback);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // "splash" is the start destination. The mask 1016 covers bits 3 through 9, marking
            // the seven null arguments as defaulted.
            NavHostKt.NavHost(callsViewModel, "splash", this.modifier, null, null, null, null, null, null, null, (Function1) objRememberedValue, composer, 0, 0, 1016);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
