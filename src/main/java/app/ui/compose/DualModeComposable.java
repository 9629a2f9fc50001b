/*
 * Stores the arguments for either a NeoButtons.Button call or a ComparisonUtils.CallRowItem call
 * so that either can be re-run with a fresh Composer. Each constructor fixes mode, and invoke uses
 * it to cast the shared Object fields back. In mode 0, $text, $icon and $style hold a String, an
 * ImageVector and a ButtonStyle. In mode 1 they hold a CallRow and two Function0 actions.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.components.neo.NeoButtons;
import app.calls.CallRow;
import app.widgets.ComparisonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

public final class DualModeComposable implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Object $text;
    public final Object $icon;
    public final Object $style;
    public final boolean $enabled;
    public final int $$changed;
    /**
     * This is the default-parameter mask of the first call and is passed through unchanged,
     * whereas $$changed gets its lowest bit set on every replay.
     */
    public final int $$default;

    /**
     * This is mode 1: secondAction goes into $icon and thirdAction into $style, and invoke passes
     * them to CallRowItem in that order, right after onClick.
     */
    public DualModeComposable(CallRow text, Function0 onClick, Function0 secondAction,
                               Function0 thirdAction, Modifier modifier, boolean enabled,
                               int changed, int defaults) {
        this.mode = 1;
        this.$text = text;
        this.$onClick = onClick;
        this.$icon = secondAction;
        this.$style = thirdAction;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 0: each argument is stored under its matching field name and passed to Button
     * in the order it arrives.
     */
    public DualModeComposable(String text,
                               Function0 onClick, Modifier modifier, ImageVector icon, ButtonStyle style, boolean enabled, int changed, int defaults) {
        this.mode = 0;
        this.$text = text;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$style = style;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                NeoButtons.Button(
                    (String) this.$text,
                    this.$onClick,
                    this.$modifier,
                    (ImageVector) this.$icon,
                    (ButtonStyle) this.$style,
                    this.$enabled,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
            // Any mode other than 0 comes here. Since the constructors set only 0 or 1, this
            // branch serves the CallRow constructor alone.
            default:
                ComparisonUtils.CallRowItem(
                    (CallRow) this.$text,
                    this.$onClick,
                    (Function0) this.$icon,
                    (Function0) this.$style,
                    this.$modifier,
                    this.$enabled,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
        }
    }
}
