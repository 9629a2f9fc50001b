/*
 * Renders one main tab as a navigation destination. invoke receives the animated scope, the back
 * stack entry, the Composer and the changed mask, and variant picks the tab. Each branch checks
 * its first two arguments for null and wraps a MainScaffoldContent of the matching variant in a
 * remembered ComposableLambda. It then draws that lambda inside stateHolder's
 * SaveableStateProvider under the tab's key, so each tab's saved UI state stays apart from the
 * others. The keys "calls", "pipeline_tab", "inquiries" and "more" equal the route strings of
 * CallsRoute, PipelineRoute, InquiriesRoute and MoreRoute.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Destination content of the main scaffold tabs, each wrapped in a saveable state provider
 * keyed by the tab's route.
 */
public final class NavGraphContent implements Function4 {
    /**
     * 0 calls, 1 pipeline, 2 inquiries; any other value gives the more tab. That branch always
     * builds MainScaffoldContent with 3, so the settings help branch there is never reached from
     * this class.
     */
    public final int variant;
    /**
     * Keeps each tab's saved state under that tab's key; two branches sharing a key would share
     * state.
     */
    public final SaveableStateHolder stateHolder;
    /**
     * Controller handed to every MainScaffoldContent this class builds.
     */
    public final NavHostController viewModel;

    public NavGraphContent(SaveableStateHolder saveableStateHolder, NavHostController callsViewModel, int variant) {
        this.variant = variant;
        this.stateHolder = saveableStateHolder;
        this.viewModel = callsViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                // calls tab
                AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                // Both checks throw when the scope or the entry is null, naming the Kotlin
                // parameter in the message.
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                int changed = ((Number) changedArg).intValue();

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(500872527,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        " (MainScaffold.kt:331)"
                    );
                }

                // Remembered under the same number MainScaffoldContent uses as its calls trace
                // key, so the wrapped content keeps one lambda identity across recompositions. The
                // true argument marks the lambda as tracked.
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1982466894, true,
                    new MainScaffoldContent(viewModel, 0), composer, 54
                );
                // This key must stay equal to the calls route string and differ from the other
                // tabs' keys.
                stateHolder.SaveableStateProvider(
                    "calls", (Function2) lambda,
                    composer, 48
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                // pipeline tab
                AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                int changed = ((Number) changedArg).intValue();

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(551557520,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        " (MainScaffold.kt:383)"
                    );
                }

                // Same wrapping as the calls tab, with the pipeline number and variant 1.
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(2033151887, true,
                    new MainScaffoldContent(viewModel, 1), composer, 54
                );
                // The pipeline key is "pipeline_tab", not "pipeline", matching PipelineRoute's
                // route string.
                stateHolder.SaveableStateProvider(
                    "pipeline_tab", (Function2) lambda,
                    composer, 48
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // inquiries tab
                AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                int changed = ((Number) changedArg).intValue();

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(602242513,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        " (MainScaffold.kt:393)"
                    );
                }

                // Variant 2 builds the inquiries content, and its saved state is keyed
                // "inquiries".
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(2083836880, true,
                    new MainScaffoldContent(viewModel, 2), composer, 54
                );
                stateHolder.SaveableStateProvider(
                    "inquiries", (Function2) lambda,
                    composer, 48
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
            // Covers every variant except 0, 1 and 2.
            default: {
                // more tab
                AnimatedContentScope animatedScope = (AnimatedContentScope) scope;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerArg;
                Intrinsics.checkNotNullParameter(animatedScope, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                int changed = ((Number) changedArg).intValue();

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(652927506,
                        changed, -1,
                        "com.seldeTia.app.ui.navigation.MainScaffold" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        ".<anonymous>.<anonymous>" +
                        " (MainScaffold.kt:403)"
                    );
                }

                // Always builds variant 3, whatever this object's variant is.
                ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(2134521873, true,
                    new MainScaffoldContent(viewModel, 3), composer, 54
                );
                // The more tab's state is saved under "more", the route string of MoreRoute.
                stateHolder.SaveableStateProvider(
                    "more", (Function2) lambda,
                    composer, 48
                );

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
