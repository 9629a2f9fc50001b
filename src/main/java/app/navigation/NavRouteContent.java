/*
 * Provides the composable bodies for seven main-host destinations through one Function4, and
 * caseIndex chooses the branch. Each branch first installs a back handler that wraps the shared
 * onNavigate callback, then renders its screen. The screen gets either a remembered one-argument
 * route handler built around the controller, or the controller itself. Two keying rules run side
 * by side: wrappers of onNavigate are checked with changed (equality), while handlers around the
 * controller are checked with changedInstance (reference). Four branches (0, 1, 2 and default)
 * also pass onNavigate unwrapped to the screen.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.calls.CallMissedIconCache;
import app.collections.holder.InquiryCard;
import app.dialer.work.Remember;
import androidx.activity.compose.BackHandlerKt;
import app.export.Preconditions;
import app.startup.BadgeComposable;
import app.util.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import layout.ScreenLayouts;

/** Destination content of the main nav host; {@code caseIndex} selects the route. */
public final class NavRouteContent implements Function4 {

    /**
     * Fixed at construction. Values 0 to 5 select their own branch, and every other value,
     * negative ones included, lands in the default branch.
     */
    public final int caseIndex;

    /**
     * Wrapped for the back handler in every branch. In cases 0, 1, 2 and default it is also passed
     * directly to the screen. It is compared with changed, so a different but equal callback keeps
     * the cached wrapper.
     */
    public final Function0 onNavigate;

    /**
     * Used as a reference-compared key for the cached route handlers in cases 0, 1, 2 and default.
     * It is handed uncached to the screen in cases 3, 4 and 5.
     */
    public final NavHostController navController;

    /**
     * The argument order differs from the field order: callback first, then the controller (named
     * callsViewModel), then the branch index.
     */
    public NavRouteContent(Function0 actionCallback, NavHostController callsViewModel, int i) {
        this.caseIndex = i;
        this.onNavigate = actionCallback;
        this.navController = callsViewModel;
    }

    /**
     * Called with (scope, entry, composer, changed) in that order and always returns
     * Unit.INSTANCE. The arguments are cast by position, so a caller that passes them in another
     * order gets ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // checkComposable takes the changed Number with the scope, the entry and their
                // labels. Its int result here only feeds traceEventStart.
                int intValue = Remember.checkComposable((Number) obj4, navScope, "$this$composable", navBackStackEntry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1392957713, intValue, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:254)");
                }
                // Each remembered value has its own replace group. Starts and ends must balance,
                // or slot positions drift between recompositions.
                composer.startReplaceGroup(-1173665211);
                Function0 actionCallback = this.onNavigate;
                // changed compares by equality, unlike the changedInstance reference check used
                // for the controller further down.
                boolean changed = composer.changed(actionCallback);
                Object objRememberedValue = composer.rememberedValue();
                if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                    // WrappedAction tag 3 wraps onNavigate. It is rebuilt only when the callback
                    // changes or the slot still holds the Empty sentinel, so the back handler
                    // keeps one stable callback.
                    objRememberedValue = new WrappedAction(3, actionCallback);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                // The trailing 1 marks the first parameter as defaulted, so the false literal does
                // not disable the handler and enabled keeps its default. The 0 supplies no changed
                // flags.
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue, composer, 0, 1);
                // The controller-keyed handler has a separate group, so its slot stays in place
                // whether or not the wrapper slot above was rewritten.
                composer.startReplaceGroup(-1173661685);
                NavHostController callsViewModel = this.navController;
                boolean changedInstance = composer.changedInstance(callsViewModel);
                Object objRememberedValue2 = composer.rememberedValue();
                if (changedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    // NavRouteHandler tag 0 is cast to Function1 below and is rebuilt only when a
                    // different controller object arrives.
                    objRememberedValue2 = new NavRouteHandler(callsViewModel, 0);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                composer.endReplaceGroup();
                // ScreenBody receives the raw onNavigate rather than the back-handler wrapper, the
                // cached handler, two null arguments and 0 as changed flags.
                ScreenLayouts.ScreenBody(this.onNavigate, (Function1) objRememberedValue2, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope navScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = Remember.checkComposable((Number) obj4, navScope2, "$this$composable", navBackStackEntry2, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1986446384, intValue2, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:263)");
                }
                composer2.startReplaceGroup(-1173654939);
                Function0 actionCallback2 = this.onNavigate;
                boolean changed2 = composer2.changed(actionCallback2);
                Object objRememberedValue3 = composer2.rememberedValue();
                if (changed2 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // Case 1 uses wrapper tag 4 for the back handler, and below it handler tag 1
                    // for InquiryCard.Render. The caching rules are the same as in case 0.
                    objRememberedValue3 = new WrappedAction(4, actionCallback2);
                    composer2.updateRememberedValue(objRememberedValue3);
                }
                composer2.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue3, composer2, 0, 1);
                composer2.startReplaceGroup(-1173651445);
                NavHostController callsViewModel2 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(callsViewModel2);
                Object objRememberedValue4 = composer2.rememberedValue();
                if (changedInstance2 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    objRememberedValue4 = new NavRouteHandler(callsViewModel2, 1);
                    composer2.updateRememberedValue(objRememberedValue4);
                }
                composer2.endReplaceGroup();
                InquiryCard.Render(this.onNavigate, (Function1) objRememberedValue4, null, null, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope navScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                int intValue3 = Remember.checkComposable((Number) obj4, navScope3, "$this$composable", navBackStackEntry3, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-528054899, intValue3, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:285)");
                }
                composer3.startReplaceGroup(-1173629659);
                Function0 actionCallback3 = this.onNavigate;
                boolean changed3 = composer3.changed(actionCallback3);
                Object objRememberedValue5 = composer3.rememberedValue();
                if (changed3 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                    // Case 2 uses wrapper tag 7 and handler tag 2, and renders through
                    // ScreenLayouts.Layout.
                    objRememberedValue5 = new WrappedAction(7, actionCallback3);
                    composer3.updateRememberedValue(objRememberedValue5);
                }
                composer3.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue5, composer3, 0, 1);
                composer3.startReplaceGroup(-1173626261);
                NavHostController callsViewModel3 = this.navController;
                boolean changedInstance3 = composer3.changedInstance(callsViewModel3);
                Object objRememberedValue6 = composer3.rememberedValue();
                if (changedInstance3 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    objRememberedValue6 = new NavRouteHandler(callsViewModel3, 2);
                    composer3.updateRememberedValue(objRememberedValue6);
                }
                composer3.endReplaceGroup();
                ScreenLayouts.Layout(this.onNavigate, (Function1) objRememberedValue6, null, null, composer3, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope navScope4 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                int intValue4 = Remember.checkComposable((Number) obj4, navScope4, "$this$composable", navBackStackEntry4, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1252411114, intValue4, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:302)");
                }
                composer4.startReplaceGroup(-1173610139);
                Function0 actionCallback4 = this.onNavigate;
                boolean changed5 = composer4.changed(actionCallback4);
                Object objRememberedValue7 = composer4.rememberedValue();
                if (changed5 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    // Case 3 uses wrapper tag 10 and remembers no route handler.
                    // Preconditions.Content gets the controller itself.
                    objRememberedValue7 = new WrappedAction(10, actionCallback4);
                    composer4.updateRememberedValue(objRememberedValue7);
                }
                composer4.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue7, composer4, 0, 1);
                // Only one group is opened in this branch, for the back-handler wrapper. The
                // controller is read from the field on each recomposition.
                Preconditions.Content(this.navController, null, null, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 4:
                AnimatedContentScope navScope5 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                int intValue5 = Remember.checkComposable((Number) obj4, navScope5, "$this$composable", navBackStackEntry5, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(690224718, intValue5, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:335)");
                }
                composer5.startReplaceGroup(-1173566811);
                Function0 actionCallback5 = this.onNavigate;
                boolean changed7 = composer5.changed(actionCallback5);
                Object objRememberedValue8 = composer5.rememberedValue();
                if (changed7 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                    // Case 4 uses wrapper tag 13 for the back handler, then hands the controller
                    // to StringResources.Screen uncached.
                    objRememberedValue8 = new WrappedAction(13, actionCallback5);
                    composer5.updateRememberedValue(objRememberedValue8);
                }
                composer5.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue8, composer5, 0, 1);
                StringResources.Screen(this.navController, null, null, composer5, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 5:
                AnimatedContentScope navScope6 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry6 = (NavBackStackEntry) obj2;
                Composer composer6 = (Composer) obj3;
                int intValue6 = Remember.checkComposable((Number) obj4, navScope6, "$this$composable", navBackStackEntry6, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1283713389, intValue6, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:344)");
                }
                composer6.startReplaceGroup(-1173556123);
                Function0 actionCallback6 = this.onNavigate;
                boolean changed9 = composer6.changed(actionCallback6);
                Object objRememberedValue9 = composer6.rememberedValue();
                if (changed9 || objRememberedValue9 == Composer.Companion.getEmpty()) {
                    // Case 5 uses wrapper tag 14 and passes the controller straight to
                    // CallMissedIconCache.Route.
                    objRememberedValue9 = new WrappedAction(14, actionCallback6);
                    composer6.updateRememberedValue(objRememberedValue9);
                }
                composer6.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue9, composer6, 0, 1);
                CallMissedIconCache.Route(this.navController, null, null, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedContentScope navScope7 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry7 = (NavBackStackEntry) obj2;
                Composer composer7 = (Composer) obj3;
                int intValue7 = Remember.checkComposable((Number) obj4, navScope7, "$this$composable", navBackStackEntry7, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1127737824, intValue7, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:225)");
                }
                composer7.startReplaceGroup(-1173698299);
                Function0 actionCallback7 = this.onNavigate;
                boolean changed11 = composer7.changed(actionCallback7);
                Object objRememberedValue10 = composer7.rememberedValue();
                if (changed11 || objRememberedValue10 == Composer.Companion.getEmpty()) {
                    // The default branch uses wrapper tag 17, and below it handler tag 4.
                    objRememberedValue10 = new WrappedAction(17, actionCallback7);
                    composer7.updateRememberedValue(objRememberedValue10);
                }
                composer7.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) objRememberedValue10, composer7, 0, 1);
                composer7.startReplaceGroup(-1173694709);
                NavHostController callsViewModel4 = this.navController;
                boolean changedInstance4 = composer7.changedInstance(callsViewModel4);
                Object objRememberedValue11 = composer7.rememberedValue();
                if (changedInstance4 || objRememberedValue11 == Composer.Companion.getEmpty()) {
                    objRememberedValue11 = new NavRouteHandler(callsViewModel4, 4);
                    composer7.updateRememberedValue(objRememberedValue11);
                }
                composer7.endReplaceGroup();
                // actionCallback7 is the local copy of onNavigate, so Badge receives the same
                // reference the wrapper encloses.
                BadgeComposable.Badge(actionCallback7, (Function1) objRememberedValue11, null, composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
