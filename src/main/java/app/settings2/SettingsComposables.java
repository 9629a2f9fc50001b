/*
 * Supplies four Function2 composable bodies for the settings screen as one class, with index
 * choosing the body in invoke. The static constants are the only instances created here, and they
 * are what ComposableSingletons2 wraps into ComposableLambda objects. Each body follows one
 * pattern: unbox the changed mask, skip when allowed, and otherwise bracket its UI calls in
 * optional trace events. Bodies 0 and 1 show a string resource as plain text, body 2 shows a
 * formatted version line styled from the theme, and body 3 renders Preconditions.SettingsScreen
 * with a freshly remembered nav controller.
 */
package app.settings2;

import app.db.util.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.callvault.app.R;

import app.export.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.NeoColors;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.Navigator;

public final class SettingsComposables implements Function2 {
    public static final SettingsComposables anthropicKeyTitleLambda;
    public static final SettingsComposables anthropicKeyHintLambda;
    public static final SettingsComposables aboutVersionLambda;
    public static final SettingsComposables pickerLambda;
    /**
     * Values other than 0, 1 and 2 all fall into the default branch, which is the one the constant
     * built with 3 uses.
     */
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
                // When the low two bits of the mask equal 2 and the composer reports skipping,
                // skipToGroupEnd keeps the previous output instead of emitting text again. For
                // example, a mask of 6 gives 6 & 3 = 2 and can skip, while 7 gives 3 and always
                // runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace start and end are each guarded by the same isTraceInProgress
                    // check, so an early return placed between them would leave a start without
                    // its end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1766076533, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-1.<anonymous> (SettingsScreen.kt:135)");
                    }

                    // Only the resolved string and the composer carry real values; every other
                    // Text argument is a zero or a null.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_anthropic_key_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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

                    TextKt.Text(StringResources_androidKt.stringResource(R.string.settings_anthropic_key_hint, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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

                    // The version resource is formatted with a two-element argument array.
                    String versionText = StringResources_androidKt.stringResource(R.string.settings_about_version, new Object[]{"1.0.0", 1}, composer, 0);
                    long textColor = NeoColors.textColor;
                    if (ComposerKt.isTraceInProgress()) {
                        // Reading the MaterialTheme typography gets its own nested trace pair
                        // inside the outer one. The typography comes from the LocalTypography
                        // composition local, and its bodyMedium style is passed to Text together
                        // with NeoColors.textColor.
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    TextKt.Text(versionText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.getBodyMedium(), composer, 0x180, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1312469233, changed, -1, "com.seldeTia.app.ui.screen.settings.ComposableSingletons$SettingsScreenKt.lambda-9.<anonymous> (SettingsScreen.kt:317)");
                    }

                    // The nav controller is remembered with an empty navigator array, and null is
                    // given for the next two parameters of SettingsScreen.
                    Preconditions.SettingsScreen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), null, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
