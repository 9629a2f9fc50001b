/*
 * Supplies the snackbar-host slot for six screens. Each instance holds a SnackbarHostState and a
 * kind, and invoke either skips or renders a SnackbarHost bound to that state. The branches are
 * identical apart from the trace key and the label naming the screen, so the kind affects only
 * what composition tracing reports.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Acts as a composable content lambda: the Composer arrives first and the changed flags second,
 * boxed as a Number.
 */
public final class ScreenContentLambda implements Function2 {

    public final int kind;
    /**
     * Every branch renders a host for this one state, so snackbars shown through it appear in that
     * host.
     */
    public final SnackbarHostState scaffoldState;

    /**
     * Kinds 0 to 5 each pick one branch. Any other value takes the default branch.
     */
    public ScreenContentLambda(SnackbarHostState scaffoldState, int kind) {
        this.kind = kind;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        switch (kind) {
            // Each branch casts the Composer and decides whether to skip. Otherwise it renders
            // SnackbarHost with the state, a null modifier and snackbar, changed flags 6 and
            // default mask 6 (binary 110), which marks the second and third parameters as
            // defaulted.
            case 0: {
                    Composer composer = (Composer) composerValue;

                    // Skipping needs both conditions. Flags of 6 give 6 & 3 = 2, so a skip is
                    // possible; flags of 7 give 3, so the host is always drawn.
                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        // Leaves the group's previous content in place, so the host stays on
                        // screen unchanged.
                        composer.skipToGroupEnd();
                    } else {

                        // traceEventStart runs only while a trace is in progress, and the matching
                        // traceEventEnd below is guarded by the same check.
                        if (ComposerKt.isTraceInProgress()) {
                            // Passes a fixed key per branch, the changed flags as the first dirty
                            // value, -1 as the second, and a label naming the screen.
                            ComposerKt.traceEventStart(
                                    914743640,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.navigation.MainScaffold.<anonymous> (MainScaffold.kt:211)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        // Closes the section opened above. A skipped branch opens no section, so
                        // nothing is closed there.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    // Unit is returned whether the host was skipped or drawn.
                    return Unit.INSTANCE;
            }
            // Same body as kind 0; only the trace key and the forgot-password label differ.
            case 1: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    993275768,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.auth.ForgotPasswordScreen.<anonymous> (ForgotPasswordScreen.kt:46)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
            // Same body; traced as the login screen.
            case 2: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    1466394916,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.auth.LoginScreen.<anonymous> (LoginScreen.kt:54)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
            // Same body; traced as the reset-password screen.
            case 3: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    2043264506,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.auth.ResetPasswordScreen.<anonymous> (ResetPasswordScreen.kt:49)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
            // Same body; traced as the signup screen.
            case 4: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    1285186769,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.auth.SignupScreen.<anonymous> (SignupScreen.kt:71)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
            // Same body; traced as the verify-email screen.
            case 5: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    -1912314891,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.auth.VerifyEmailScreen.<anonymous> (VerifyEmailScreen.kt:52)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
            // Any kind outside 0 to 5 lands here and is traced as the pipeline screen. No value is
            // rejected.
            default: {
                    Composer composer = (Composer) composerValue;

                    if (((((Number) changedValue).intValue() & 3) == 2
                            && composer.getSkipping())) {

                        composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(
                                    1102803473,
                                    ((Number) changedValue).intValue(),
                                    -1,
                                    "com.seldeTia.app.ui.screen.pipeline.PipelineScreen.<anonymous> (PipelineScreen.kt:103)"
                            );
                        }

                        // Call actual composable with scaffoldState
                        SnackbarHostKt.SnackbarHost(scaffoldState, null, null, composer, 6, 6);

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }

                    return Unit.INSTANCE;
            }
        }
    }
}
