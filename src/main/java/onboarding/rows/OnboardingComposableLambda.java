/*
 * Three composable bodies for the first-sync onboarding page, selected by kind and shared through
 * static singletons. Kind 0 draws full-width banner text; kind 1 shows FirstSyncPage with the
 * numeric arguments 42 and 128 and no label; kind 2 shows it with an error message label. Each
 * branch skips when Compose allows it and brackets its work with trace events whose keys match the
 * ComposableLambda keys in OnboardingComposables. Kinds 1 and 2 remember four click actions inside
 * a replace group so that the same instances survive recomposition.
 */
package onboarding.rows;

import app.dialer.work.Remember;

import app.ui.click.EmptyClickAction;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.db.util.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

import app.kotlin.builtins.AppHelpers;

import androidx.compose.ui.res.StringResources_androidKt;


import theme.NeoColors;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.callvault.app.R;

import kotlin.Unit;

public final class OnboardingComposableLambda implements Function2 {

    /**
     * Shared instances, so each kind is allocated once; OnboardingComposables wraps kinds 0, 1 and
     * 2 as bannerLambda, retryPromptLambda and syncIndicatorLambda respectively.
     */
    public static final OnboardingComposableLambda bannerInstance = new OnboardingComposableLambda(0);
    public static final OnboardingComposableLambda emptyStateInstance = new OnboardingComposableLambda(2);
    public static final OnboardingComposableLambda syncStateInstance = new OnboardingComposableLambda(1);
    public final int kind;

    public OnboardingComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The changed int comes from the Compose runtime, and only its low two bits are
                // examined here.
                int intValue = ((Number) changedArg).intValue();
                // When the low two bits equal 2 and the composer reports it may skip, the body is
                // not re-run; skipToGroupEnd advances past this group's existing content instead.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This trace key matches bannerLambda's key in OnboardingComposables; each
                    // start must be paired with an end, or the trace nesting breaks.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-30964344, intValue, -1, "com.seldeTia.app.ui.screen.onboarding.pages.ComposableSingletons$FirstSyncPageKt.lambda-1.<anonymous> (FirstSyncPage.kt:125)");
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.onboarding_first_sync_v2_banner, composer, 0);
                    long color = NeoColors.bannerColor;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)");
                    }
                    // Reads the labelMedium style from the current MaterialTheme typography
                    // through its composition local, with the nested trace pair bracketing just
                    // this lookup.
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Besides text, modifier, colour and style, only the tenth argument, 3, is
                    // set; the remaining parameters get zero, null or false. The modifier pads and
                    // then fills the full width.
                    TextKt.Text(stringResource, SizeKt.fillMaxWidth(app.db.util.LayoutKt.padding(Modifier.Companion, 16f, 14f), 1.0f), color, 0L, null, null, null, 0L, null, Integer.valueOf(3), 0L, 0, false, 0, 0, null, textStyle, composer, 432, 0, 65016);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals retryPromptLambda's key.
                        ComposerKt.traceEventStart(-1935320276, intValue, -1, "com.seldeTia.app.ui.screen.onboarding.pages.ComposableSingletons$FirstSyncPageKt.lambda-2.<anonymous> (FirstSyncPage.kt:159)");
                    }
                    // Opens a replace group keyed for this branch so the four remembered actions
                    // that follow occupy a fixed slot range; endReplaceGroup must come after the
                    // last one.
                    composer.startReplaceGroup(-1657625334);
                    Object firstRemembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Composer.Empty signals that nothing is stored yet: the first composition
                    // creates an EmptyClickAction and stores it, and later compositions get the
                    // same instance back.
                    if (firstRemembered == empty) {
                        firstRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    // Later actions go through Remember.rememberInGroup, each with its own key.
                    // Remembered values are read back in the order they were stored, so these four
                    // blocks must keep their sequence.
                    Object secondRemembered = Remember.rememberInGroup(composer, -1657624886);
                    if (secondRemembered == empty) {
                        secondRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    Object thirdRemembered = Remember.rememberInGroup(composer, -1657624470);
                    if (thirdRemembered == empty) {
                        thirdRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    Object fourthRemembered = Remember.rememberInGroup(composer, -1657623894);
                    if (fourthRemembered == empty) {
                        fourthRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(fourthRemembered);
                    }
                    Function0 fourthAction = (Function0) fourthRemembered;
                    composer.endReplaceGroup();
                    // Shows FirstSyncPage with the numeric arguments 42 and 128, enabled set to
                    // false and no label, passing the four remembered actions and a null modifier.
                    AppHelpers.FirstSyncPage(42, 128, false, null, firstAction, secondAction, thirdAction, fourthAction, null, composer, 14380470);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // This trace key equals syncIndicatorLambda's key.
                        ComposerKt.traceEventStart(546190425, intValue, -1, "com.seldeTia.app.ui.screen.onboarding.pages.ComposableSingletons$FirstSyncPageKt.lambda-3.<anonymous> (FirstSyncPage.kt:170)");
                    }
                    // Same remember pattern as kind 1 under a different group key, so the two
                    // branches keep separate slots.
                    composer.startReplaceGroup(-150060629);
                    Object firstRemembered = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (firstRemembered == empty) {
                        firstRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    Object secondRemembered = Remember.rememberInGroup(composer, -150060181);
                    if (secondRemembered == empty) {
                        secondRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    Object thirdRemembered = Remember.rememberInGroup(composer, -150059765);
                    if (thirdRemembered == empty) {
                        thirdRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    Object fourthRemembered = Remember.rememberInGroup(composer, -150059189);
                    if (fourthRemembered == empty) {
                        fourthRemembered = new EmptyClickAction(5);
                        composer.updateRememberedValue(fourthRemembered);
                    }
                    Function0 fourthAction = (Function0) fourthRemembered;
                    composer.endReplaceGroup();
                    // Identical to kind 1 except that both numbers are 0 and the label carries a
                    // message about failing to read the call log.
                    AppHelpers.FirstSyncPage(0, 0, false, "Couldn't read your call log right now. Try again.", firstAction, secondAction, thirdAction, fourthAction, null, composer, 14380470);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
