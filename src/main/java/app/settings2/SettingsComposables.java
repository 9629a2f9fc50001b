package app.settings2;

import T.M4_2;
import T.o5_2;
import T.p5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.callvault.app.R;

import components.LabeledSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ColorPalette;

/**
 * One class serves four composable bodies chosen by index: 0 key title, 1 key hint, 2 version
 * text, 3 bottom bar; the singletons below fix those indices.
 */
public final class SettingsComposables implements Function2 {
    public static final SettingsComposables anthropicKeyTitleLambda;
    public static final SettingsComposables anthropicKeyHintLambda;
    public static final SettingsComposables aboutVersionLambda;
    public static final SettingsComposables pickerLambda;
    public final int index;

    static {
        anthropicKeyTitleLambda = new SettingsComposables(0);
        anthropicKeyHintLambda = new SettingsComposables(1);
        aboutVersionLambda = new SettingsComposables(2);
        pickerLambda = new SettingsComposables(3);
    }

    public SettingsComposables(int index) {
        this.index = index;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Low two bits equal to 2 means no inputs changed, so when the composer allows it
                // the whole group is skipped.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key must match the one passed to composableLambdaInstance for
                        // this lambda.
                        ComposerKt.traceEventStart(-1766076533, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:135)");
                    }

                    M4_2.b(la.g_2.u0(composer, R.string.settings_anthropic_key_title), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1359049046, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-2.<anonymous> (SettingsScreen.kt:136)");
                    }

                    M4_2.b(la.g_2.u0(composer, R.string.settings_anthropic_key_hint), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1901591316, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:206)");
                    }

                    // Version text is formatted from fixed arguments, not read from the build.
                    String versionText = la.g_2.t0(R.string.settings_about_version, new Object[]{"1.0.0", 1}, composer);
                    long textColor = ColorPalette.textColor;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    // Reads the typography from the current theme composition local; the inner
                    // trace pair must stay balanced with the outer one.
                    o5_2 typography = (o5_2) composer.consume(p5.a);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    M4_2.b(versionText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.k, composer, 0x180, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            // Every index other than 0 to 2 lands here, so an unknown index silently renders the
            // bottom bar.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1312469233, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-9.<anonymous> (SettingsScreen.kt:317)");
                    }

                    // Bottom bar is built from an empty array.
                    LabeledSection.BottomBar(X1.O_2.T(new H1.W_2[0], composer), null, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
