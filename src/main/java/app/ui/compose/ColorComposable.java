package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import base.UnitResult;
import functions.ActionCallback;
import functions.ComposeFunction2;
import graphics.VectorIcon;
import icons.CallIconCache;
import ui.Modifier2;

/**
 * Restart lambda for CallIconCache.LabeledIcon. It stores every argument along with the changed
 * and default masks so the call can be replayed exactly.
 */
public final class ColorComposable implements ComposeFunction2 {
    public final float $alpha;
    public final ActionCallback $content;
    public final String $count;
    public final VectorIcon $icon;
    public final Modifier2 $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ColorComposable(VectorIcon icon,
                            ActionCallback content, String count, Modifier2 modifier,
                            float alpha, boolean enabled, int changed, int defaults) {
        this.$icon = icon;
        this.$content = content;
        this.$count = count;
        this.$modifier = modifier;
        this.$alpha = alpha;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 1 of the changed mask is set before updating. The default mask is passed on
        // unchanged so parameters the caller left out still take their defaults.
        CallIconCache.LabeledIcon(
            this.$icon,
            this.$content,
            this.$count,
            this.$modifier,
            this.$alpha,
            this.$enabled,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
            this.$$default);
        return UnitResult.INSTANCE;
    }
}
