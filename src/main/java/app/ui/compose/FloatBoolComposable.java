package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import base.UnitResult;
import functions.ActionCallback;
import functions.ComposeFunction2;
import icons.CallIconCache;
import painting.IconPainter;
import ui.Modifier2;

/**
 * Restart lambda for CallIconCache.Icon. The field names do not match the contents: $enabled holds
 * the modifier and $style holds the boolean flag.
 */
public final class FloatBoolComposable implements ComposeFunction2 {
    public final Modifier2 $enabled;
    public final boolean $style;
    public final int $$changed;
    public final ActionCallback $onClick;
    public final IconPainter $startIcon;
    public final float $weight;

    public FloatBoolComposable(IconPainter painter, ActionCallback onClick,
                                 Modifier2 modifier, float weight, boolean style, int changed) {
        this.$startIcon = painter;
        this.$onClick = onClick;
        this.$enabled = modifier;
        this.$weight = weight;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order must follow the constructor: painter, click action, modifier, weight,
        // flag. The changed mask is forced with bit 1.
        CallIconCache.Icon(
            this.$startIcon, this.$onClick, this.$enabled, this.$weight, this.$style,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return UnitResult.INSTANCE;
    }
}
