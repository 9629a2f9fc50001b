/*
 * Provides the composable body for seven navigation destinations through one Function4, and
 * caseIndex picks the branch. Each branch casts the four arguments by position to the animated
 * scope, the back-stack entry, the Composer and the changed flags. It then opens an optional trace
 * section, remembers one or two callbacks built around the shared NavHostController, passes them
 * to a screen composable and closes the trace. The controller is the only state the branches
 * share. Cached callbacks are keyed on its identity, so recompositions with the same controller
 * reuse them and a new controller gets fresh ones.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.actions.ActionRowRenderer;
import app.collections.holder.InquiryCard;
import app.comparison.ComparisonUtils;
import app.dialer.work.Remember;
import app.input.InputField;
import app.kotlin.builtins.AppHelpers;
import app.sections.LabeledSection;
import app.util.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Destination content of further nav host and auth graph routes; {@code caseIndex} selects the route. */
public final class NavGraphContent2 implements Function4 {

    /**
     * Fixed at construction. Values 0 to 5 each select their own branch. Every other value,
     * negative ones included, falls through to the default branch, so an out-of-range index
     * renders the last route instead of failing.
     */
    public final int caseIndex;

    /**
     * Shared by every branch. It is the only key for the remembered callbacks, and case 4 passes
     * it straight to its screen without caching anything.
     */
    public final NavHostController navController;

    /**
     * Despite its name, the callsViewModel parameter is the NavHostController stored in
     * navController, and i becomes caseIndex. Neither is checked here.
     */
    public NavGraphContent2(NavHostController callsViewModel, int i) {
        this.caseIndex = i;
        this.navController = callsViewModel;
    }

    /**
     * Called with (scope, entry, composer, changed) in that order and always returns
     * Unit.INSTANCE. Each branch casts by position, so a caller that passes the arguments in
     * another order fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.caseIndex) {
            case 0:
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // checkComposable receives the raw changed Number together with the scope, the
                // entry and their parameter labels. In this branch its int result is used only as
                // the flags argument of traceEventStart.
                int intValue = Remember.checkComposable((Number) obj4, navScope, "$this$composable", navBackStackEntry, "it");
                // Both the start and the end of the trace are guarded by the same
                // isTraceInProgress check, so they stay paired when tracing is off.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1845899785, intValue, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:306)");
                }
                // The replace group gives the remembered slot a stable position across
                // recompositions. Every startReplaceGroup must be matched by endReplaceGroup
                // before the next group, or later slot reads go out of step.
                composer.startReplaceGroup(-1173603527);
                NavHostController callsViewModel = this.navController;
                // changedInstance compares by reference, so any different controller object
                // invalidates the cache, even one that compares equal.
                boolean changedInstance = composer.changedInstance(callsViewModel);
                Object objRememberedValue = composer.rememberedValue();
                // The callback is rebuilt in two cases: on first composition, when the slot still
                // holds the Empty sentinel, or after the controller changes. Otherwise the same
                // NavigateAction instance is reused, which gives Card a stable argument.
                if (changedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new NavigateAction(callsViewModel, 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                composer.endReplaceGroup();
                // Card receives the cached zero-argument callback, a null second argument and 0 as
                // its changed flags.
                InquiryCard.Card((Function0) objRememberedValue, null, composer, 0);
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
                    ComposerKt.traceEventStart(2017748659, intValue2, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:309)");
                }
                // This branch remembers two values with the same controller key, first a
                // NavigateAction with tag 2.
                composer2.startReplaceGroup(-1173597671);
                NavHostController callsViewModel2 = this.navController;
                boolean changedInstance2 = composer2.changedInstance(callsViewModel2);
                Object objRememberedValue2 = composer2.rememberedValue();
                if (changedInstance2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                    objRememberedValue2 = new NavigateAction(callsViewModel2, 2);
                    composer2.updateRememberedValue(objRememberedValue2);
                }
                composer2.endReplaceGroup();
                // The second remembered value has its own replace group. Keeping it separate stops
                // the first group's rewrite from shifting this slot.
                composer2.startReplaceGroup(-1173595253);
                boolean changedInstance3 = composer2.changedInstance(callsViewModel2);
                Object objRememberedValue3 = composer2.rememberedValue();
                if (changedInstance3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                    // NavRouteHandler with tag 3 is used as a one-argument callback; it is cast to
                    // Function1 below, unlike the Function0 passed first.
                    objRememberedValue3 = new NavRouteHandler(callsViewModel2, 3);
                    composer2.updateRememberedValue(objRememberedValue3);
                }
                composer2.endReplaceGroup();
                // Both callbacks share the controller as their only key, so they are always
                // rebuilt or reused together.
                AppHelpers.PipelineScreen((Function0) objRememberedValue2, (Function1) objRememberedValue3, null, composer2, 0);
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
                    ComposerKt.traceEventStart(-1683729966, intValue3, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:317)");
                }
                // Same single-callback pattern as case 0, with NavigateAction tag 3 and
                // InputField.Field as the screen.
                composer3.startReplaceGroup(-1173586311);
                NavHostController callsViewModel3 = this.navController;
                boolean changedInstance4 = composer3.changedInstance(callsViewModel3);
                Object objRememberedValue4 = composer3.rememberedValue();
                if (changedInstance4 || objRememberedValue4 == Composer.Companion.getEmpty()) {
                    objRememberedValue4 = new NavigateAction(callsViewModel3, 3);
                    composer3.updateRememberedValue(objRememberedValue4);
                }
                composer3.endReplaceGroup();
                InputField.Field((Function0) objRememberedValue4, null, composer3, 0);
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
                    ComposerKt.traceEventStart(-1090241295, intValue4, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:322)");
                }
                // Same pattern again, with tag 4 passed to ActionRowRenderer.Row.
                composer4.startReplaceGroup(-1173579815);
                NavHostController callsViewModel4 = this.navController;
                boolean changedInstance5 = composer4.changedInstance(callsViewModel4);
                Object objRememberedValue5 = composer4.rememberedValue();
                if (changedInstance5 || objRememberedValue5 == Composer.Companion.getEmpty()) {
                    objRememberedValue5 = new NavigateAction(callsViewModel4, 4);
                    composer4.updateRememberedValue(objRememberedValue5);
                }
                composer4.endReplaceGroup();
                ActionRowRenderer.Row((Function0) objRememberedValue5, null, composer4, 0);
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
                    ComposerKt.traceEventStart(1386763459, intValue5, -1, "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:214)");
                }
                // Nothing is remembered in this branch. Section receives the controller itself, so
                // every recomposition hands it the instance held by this object.
                LabeledSection.Section(this.navController, null, composer5, 0);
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
                    // The trace label for this branch and the default branch names the auth graph,
                    // not the main host. These two branches serve those routes.
                    ComposerKt.traceEventStart(-194387845, intValue6, -1, "com.seldeTia.app.ui.screen.auth.authGraph.<anonymous>.<anonymous> (AuthNavGraph.kt:31)");
                }
                composer6.startReplaceGroup(731809904);
                NavHostController callsViewModel5 = this.navController;
                boolean changedInstance6 = composer6.changedInstance(callsViewModel5);
                Object objRememberedValue6 = composer6.rememberedValue();
                if (changedInstance6 || objRememberedValue6 == Composer.Companion.getEmpty()) {
                    // The first callback has tag 21 and the second, below, has tag 22. Each sits
                    // in its own replace group and both are keyed on the controller.
                    objRememberedValue6 = new NavigateAction(callsViewModel5, 21);
                    composer6.updateRememberedValue(objRememberedValue6);
                }
                composer6.endReplaceGroup();
                composer6.startReplaceGroup(731812433);
                boolean changedInstance7 = composer6.changedInstance(callsViewModel5);
                Object objRememberedValue7 = composer6.rememberedValue();
                if (changedInstance7 || objRememberedValue7 == Composer.Companion.getEmpty()) {
                    objRememberedValue7 = new NavigateAction(callsViewModel5, 22);
                    composer6.updateRememberedValue(objRememberedValue7);
                }
                composer6.endReplaceGroup();
                // Compare receives the two cached callbacks in the order they were built, tag 21
                // first and tag 22 second, both as Function0.
                ComparisonUtils.Compare((Function0) objRememberedValue6, (Function0) objRememberedValue7, composer6, 0);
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
                    ComposerKt.traceEventStart(-1590088076, intValue7, -1, "com.seldeTia.app.ui.screen.auth.authGraph.<anonymous>.<anonymous> (AuthNavGraph.kt:63)");
                }
                // The default branch remembers a single NavigateAction with tag 26 for
                // StringResources.Text, following the same rebuild rules as case 0.
                composer7.startReplaceGroup(731850046);
                NavHostController callsViewModel6 = this.navController;
                boolean changedInstance8 = composer7.changedInstance(callsViewModel6);
                Object objRememberedValue8 = composer7.rememberedValue();
                if (changedInstance8 || objRememberedValue8 == Composer.Companion.getEmpty()) {
                    objRememberedValue8 = new NavigateAction(callsViewModel6, 26);
                    composer7.updateRememberedValue(objRememberedValue8);
                }
                composer7.endReplaceGroup();
                StringResources.Text((Function0) objRememberedValue8, null, composer7, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
