/*
 * Keeps the arguments of CallIconCache.Icon so that the icon call can be repeated with a new
 * Composer, passing them back in constructor order with the lowest bit of $$changed set.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import icons.CallIconCache;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;

public final class FloatBoolComposable implements Function2 {
    /**
     * Despite the field names, $enabled holds the Modifier and $style holds the boolean, matching
     * the constructor's modifier and style parameters.
     */
    public final Modifier $enabled;
    public final boolean $style;
    public final int $$changed;
    public final Function0 $onClick;
    public final Painter $startIcon;
    public final float $weight;

    public FloatBoolComposable(Painter painter, Function0 onClick,
                                 Modifier modifier, float weight, boolean style, int changed) {
        this.$startIcon = painter;
        this.$onClick = onClick;
        this.$enabled = modifier;
        this.$weight = weight;
        this.$style = style;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No default mask is passed, so Icon receives all five values as stored. obj must be a
        // Composer, and obj2 is not used.
        CallIconCache.Icon(
            this.$startIcon, this.$onClick, this.$enabled, this.$weight, this.$style,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
