package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import base.UnitResult;
import buttons.ActionButton;
import app.calls.CallRow;
import components.ComparisonUtils;
import functions.ActionCallback;
import functions.ComposeFunction2;
import graphics.VectorIcon;
import ui.Modifier2;

/**
 * Restart lambda that replays either ActionButton.Button (mode 0) or ComparisonUtils.CallRowItem
 * (mode 1).
 */
public final class DualModeComposable implements ComposeFunction2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final Modifier2 $modifier;
    public final ActionCallback $onClick;
    /**
     * In mode 1 these Object fields hold a CallRow and two more callbacks instead of a text, icon
     * and style. The invoke casts depend on this mapping.
     */
    public final Object $text;
    public final Object $icon;
    public final Object $style;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    /**
     * Mode 1 stores the second and third callbacks in $icon and $style. CallRowItem later reads
     * them back as ActionCallback.
     */
    public DualModeComposable(CallRow text, ActionCallback onClick, ActionCallback secondAction,
                               ActionCallback thirdAction, Modifier2 modifier, boolean enabled,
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

    public DualModeComposable(String text,
                               ActionCallback onClick, Modifier2 modifier, VectorIcon icon, ButtonStyle style, boolean enabled, int changed, int defaults) {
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
                // Both branches force bit 1 of the changed mask and forward the default mask
                // unchanged.
                ActionButton.Button(
                    (String) this.$text,
                    this.$onClick,
                    this.$modifier,
                    (VectorIcon) this.$icon,
                    (ButtonStyle) this.$style,
                    this.$enabled,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return UnitResult.INSTANCE;
            default:
                ComparisonUtils.CallRowItem(
                    (CallRow) this.$text,
                    this.$onClick,
                    (ActionCallback) this.$icon,
                    (ActionCallback) this.$style,
                    this.$modifier,
                    this.$enabled,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return UnitResult.INSTANCE;
        }
    }
}
