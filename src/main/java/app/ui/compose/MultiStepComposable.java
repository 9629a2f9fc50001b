/*
 * Captures the arguments of one of four input and row composables so that Compose can call the
 * chosen one again. Each constructor sets mode, and invoke casts the shared Object fields to the
 * target's types. $subtitle may be a ColorDefaults, ImageVector, Function1 or String.
 * $thumbnailContent may be a lambda, String or Function1, and $trailing a Function0 or String.
 * Only $modifier keeps one type in every mode.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.startup.BadgeComposableKt;
import kotlin.Unit;
import components.ComparisonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import input.InputField;
import theme.ColorDefaults;
import androidx.compose.ui.Modifier;

public final class MultiStepComposable implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final int $$changed;
    public final Modifier $modifier;
    public final Object $subtitle;
    public final Object $thumbnailContent;
    public final Object $trailing;
    public final int $$default;

    /**
     * This is mode 0 for ComparisonRow. subtitle is stored as the ColorDefaults, and the
     * composable lambda goes into $thumbnailContent.
     */
    public MultiStepComposable(Modifier modifier,
                                 Function0 trailing,
                                 ColorDefaults subtitle, ComposableLambda composableLambda,
                                 int changed, int defaults) {
        this.mode = 0;
        this.$modifier = modifier;
        this.$trailing = trailing;
        this.$subtitle = subtitle;
        this.$thumbnailContent = composableLambda;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 3, handled by the default branch. value is stored in $$changed and changed in
     * $$default, so invoke passes value as TextInput's int argument and uses $$default as the
     * changed mask.
     */
    public MultiStepComposable(String subtitle, Function1 onValueChange, Modifier modifier,
                                 int value, Function0 trailing, int changed) {
        this.mode = 3;
        this.$subtitle = subtitle;
        this.$thumbnailContent = onValueChange;
        this.$modifier = modifier;
        this.$$changed = value;
        this.$trailing = trailing;
        this.$$default = changed;
    }

    /**
     * This is mode 2 for NeoSearchBar. The first String goes into $trailing, onValueChange into
     * $subtitle, and label into $thumbnailContent.
     */
    public MultiStepComposable(String trailing, Function1 onValueChange, Modifier modifier,
                                 String label, int changed, int defaults) {
        this.mode = 2;
        this.$trailing = trailing;
        this.$subtitle = onValueChange;
        this.$modifier = modifier;
        this.$thumbnailContent = label;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 1 for IconField. icon lands in $subtitle and label in $thumbnailContent.
     */
    public MultiStepComposable(ImageVector icon, Function0 trailing, Modifier modifier,
                                 String label, int changed, int defaults) {
        this.mode = 1;
        this.$subtitle = icon;
        this.$trailing = trailing;
        this.$modifier = modifier;
        this.$thumbnailContent = label;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ComparisonUtils.ComparisonRow(this.$modifier, (Function0) this.$trailing,
                        (ColorDefaults) this.$subtitle, (ComposableLambda) this.$thumbnailContent,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 1:
                InputField.IconField((ImageVector) this.$subtitle, (Function0) this.$trailing,
                        this.$modifier, (String) this.$thumbnailContent,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 2:
                BadgeComposableKt.NeoSearchBar((String) this.$trailing, (Function1) this.$subtitle,
                        this.$modifier, (String) this.$thumbnailContent,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            // TextInput takes no default mask, so here $$default is used only as the changed mask,
            // with its lowest bit set.
            default:
                InputField.TextInput((String) this.$subtitle, (Function1) this.$thumbnailContent,
                        this.$modifier, this.$$changed, (Function0) this.$trailing,
                        (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }
}
