/*
 * Holds nine shared ComposableLambda singletons, each built once in the static initializer by
 * wrapping an existing Function2 body with composableLambdaInstance. Four bodies come from
 * SettingsComposables constants and five from ComposableSingletons fields, so every caller reads
 * the same instance per body.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda anthropicKeyTitle;
    public static final ComposableLambda anthropicKeyHint;
    public static final ComposableLambda aboutVersion;
    public static final ComposableLambda settingsSectionLambda;
    public static final ComposableLambda settingsItemLambda;
    public static final ComposableLambda settingsToggleLambda;
    public static final ComposableLambda settingsFooterLambda;
    public static final ComposableLambda settingsDialogLambda;
    public static final ComposableLambda settingsPickerLambda;

    static {
        // Each first argument is the key given to composableLambdaInstance; the four
        // SettingsComposables wrappers use the same keys that the matching branch of
        // SettingsComposables.invoke passes to traceEventStart. The false second argument is the
        // tracked flag, so these lambdas are not tracked.
        anthropicKeyTitle = ComposableLambdaKt.composableLambdaInstance(-1766076533, false, SettingsComposables.anthropicKeyTitleLambda);
        anthropicKeyHint = ComposableLambdaKt.composableLambdaInstance(-1359049046, false, SettingsComposables.anthropicKeyHintLambda);
        aboutVersion = ComposableLambdaKt.composableLambdaInstance(1901591316, false, SettingsComposables.aboutVersionLambda);
        settingsSectionLambda = ComposableLambdaKt.composableLambdaInstance(-815982787, false, ComposableSingletons.settingsSection);
        settingsItemLambda = ComposableLambdaKt.composableLambdaInstance(-1783943716, false, ComposableSingletons.settingsItem);
        settingsToggleLambda = ComposableLambdaKt.composableLambdaInstance(-1544608632, false, ComposableSingletons.settingsToggle);
        settingsFooterLambda = ComposableLambdaKt.composableLambdaInstance(913669611, false, ComposableSingletons.settingsFooter);
        settingsDialogLambda = ComposableLambdaKt.composableLambdaInstance(-59970590, false, ComposableSingletons.settingsDialog);
        settingsPickerLambda = ComposableLambdaKt.composableLambdaInstance(-1312469233, false, SettingsComposables.pickerLambda);
    }
}
