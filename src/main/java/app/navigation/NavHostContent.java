/*
 * Supplies the body of each navigation destination as a four-argument function object that the
 * navigation host calls with the animated content scope, the back-stack entry, the composer and
 * the changed flags. The kind field, fixed at construction, picks which screen is drawn. Every
 * branch follows the same steps: an optional trace start, a remembered back-press wrapper around
 * the shared action, a BackHandler that runs that wrapper, the screen call with the same action,
 * and the matching trace end. The action therefore serves both as the screen's own callback and as
 * the system back response, with WrappedAction supplying the remembered wrapper.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedContentScope;
import app.export.AppUtilsKt;
import app.export.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import layout.ColumnHelper;
import resources.StringResources;
import app.http.response.ComposeHelpers;
import androidx.navigation.NavBackStackEntry;
import screens.ComparisonUtils;
import sections.LabeledSection;
import app.dialer.work.Remember;

/**
 * Instances hold only their two final fields, so one object can be invoked again on every
 * recomposition of its destination.
 */
public final class NavHostContent implements Function4 {

    /**
     * Selects the switch branch in invoke. The values 0 through 9 each map to one screen, and any
     * other value, negative ones included, falls to the default branch that draws
     * LabeledSectionContent.
     */
    public final int kind;

    /**
     * Callback handed both to the screen and, wrapped, to the BackHandler. composer.changed
     * compares its identity, so passing a new instance on each composition replaces the remembered
     * wrapper every time.
     */
    public final Function0 action;

    public NavHostContent(int i6, Function0 action) {
        this.kind = i6;
        this.action = action;
    }

    /**
     * Casts each untyped argument to the type the destination lambda receives, and arguments of
     * other types throw ClassCastException. The result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // The returned int is used only as the changed value reported to the trace event.
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                // Tracing calls run only while a composition trace is being recorded. Each
                // traceEventStart is paired with the traceEventEnd after the screen call, so the
                // two checks must stay together.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-534249153, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:242)");
                }
                // The replace group with a fixed key brackets the remembered slot, so the cached
                // wrapper is stored and found at the same position on every recomposition.
                // endReplaceGroup must come before the BackHandler call.
                composer.startReplaceGroup(-1173680091);
                Function0 action = this.action;
                // changed records the action and reports true when it differs from the one seen in
                // the previous composition, so the wrapper is rebuilt whenever the caller hands
                // over a new action.
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                // On the first composition rememberedValue returns the Empty marker, so a wrapper
                // is created then. Later passes reuse the cached object unless the action changed,
                // which keeps the BackHandler callback stable.
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    // Wrapper kind 0 lies in WrappedAction's 0–17 range, which invokes the action
                    // directly without a null check.
                    onBack = new WrappedAction(0, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                // The trailing 1 marks the first parameter as defaulted, so the false placeholder
                // is not used and the handler keeps its default enabled state. A system back press
                // then runs the remembered wrapper and hence the action.
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                // The screen gets the unwrapped action, so its own back control and the system
                // back press run the same callback.
                ComparisonUtils.ComparisonScreen(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Same steps as kind 0, but with wrapper kind 1, and the screen drawn is the e_2.k
            // call.
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(59239518, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:246)");
                }
                composer.startReplaceGroup(-1173675163);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(1, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                androidx.fragment.app.e_2.k(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 2 builds wrapper kind 2 and draws ColumnScreen, passing null for its two middle
            // arguments.
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(799469042, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:250)");
                }
                composer.startReplaceGroup(-1173670043);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(2, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                ColumnHelper.ColumnScreen(action, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // From this branch on, the wrapper kind no longer equals this kind: kind 3 builds
            // WrappedAction kind 5. Kind 5 still lies in the direct-invoke range, so the back
            // behaviour matches the earlier branches.
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1715032241, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:272)");
                }
                composer.startReplaceGroup(-1173644475);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(5, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                ComposeHelpers.AutoSaveSettingsScreen(action, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 4 builds wrapper kind 6 and draws StringResourcesScreen.
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1121543570, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:281)");
                }
                composer.startReplaceGroup(-1173634171);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(6, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                StringResources.StringResourcesScreen(action, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 5 builds wrapper kind 8 and draws UpdateAvailableScreen.
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(65433772, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:294)");
                }
                composer.startReplaceGroup(-1173619323);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(8, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                AppUtilsKt.UpdateAvailableScreen(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 6 builds wrapper kind 9 and draws UpdateSettingsScreen.
            case 6: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(658922443, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:298)");
                }
                composer.startReplaceGroup(-1173614363);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(9, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                ComposeHelpers.UpdateSettingsScreen(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 7 builds wrapper kind 11 and draws PreferencesScreen.
            case 7: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-496752624, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:327)");
                }
                composer.startReplaceGroup(-1173575739);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(11, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                Preconditions.PreferencesScreen(action, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 8 builds wrapper kind 12 and draws StatsScreen.
            case 8: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(96736047, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:331)");
                }
                composer.startReplaceGroup(-1173571227);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(12, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                AppUtilsKt.StatsScreen(action, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Kind 9 builds wrapper kind 15 and draws ExportScreen.
            case 9: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1980252130, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:217)");
                }
                composer.startReplaceGroup(-1173707259);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(15, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                AppUtilsKt.ExportScreen(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
            // Any kind outside 0–9 lands here. It builds wrapper kind 16, which is still below
            // WrappedAction's null-checked default, then draws LabeledSectionContent.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = Remember.intArgument((Number) obj4, scope, "$this$composable", entry, "it");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1721226495, changed, -1,
                            "com.seldeTia.app.ui.navigation.SeldeTiaNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CallVaultNavHost.kt:221)");
                }
                composer.startReplaceGroup(-1173702875);
                Function0 action = this.action;
                boolean actionChanged = composer.changed(action);
                Object onBack = composer.rememberedValue();
                if (actionChanged || onBack == Composer.Companion.getEmpty()) {
                    onBack = new WrappedAction(16, action);
                    composer.updateRememberedValue(onBack);
                }
                composer.endReplaceGroup();
                BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
                LabeledSection.LabeledSectionContent(action, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            }
        }
        // Every branch breaks to this single return, so destination content never yields a value
        // other than Unit.
        return Unit.INSTANCE;
    }
}
