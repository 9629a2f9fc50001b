/*
 * Captures the arguments of NeoWidgets.iconButton so that the call can be replayed with a new
 * Composer; invoke passes every field back in its original order and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.components.neo.NeoWidgets;
import androidx.compose.ui.Modifier;

public final class ColorComposable implements Function2 {
    public final float $alpha;
    public final Function0 $content;
    public final String $count;
    public final ImageVector $icon;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    /**
     * This is the default-argument mask from the first call, handed back unchanged so that the
     * same parameters keep their default values on every replay.
     */
    public final int $$default;

    public ColorComposable(ImageVector icon,
                            Function0 content, String count, Modifier modifier,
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
        // Only $$changed gets its lowest bit set before updateChangedFlags. The second invoke
        // argument is ignored, and the first must be a Composer or the cast throws.
        NeoWidgets.iconButton(
            this.$icon,
            this.$content,
            this.$count,
            this.$modifier,
            this.$alpha,
            this.$enabled,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
            this.$$default);
        return Unit.INSTANCE;
    }
}
