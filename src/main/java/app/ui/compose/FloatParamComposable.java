/*
 * Retains the arguments of AvatarKit.initialsAvatar, plus its changed and default masks, so that
 * the avatar call can be replayed; invoke hands them back in constructor order and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import avatar.AvatarKit;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;

public final class FloatParamComposable implements Function2 {
    /**
     * $modifier carries a Color and $trailingIcon carries the Modifier, so these names do not
     * describe their contents. invoke places each one where initialsAvatar takes it.
     */
    public final Color $modifier;
    public final String $startIcon;
    public final Modifier $trailingIcon;
    public final float $weight;
    public final int $$changed;
    public final int $$default;

    public FloatParamComposable(String startIcon, Modifier trailingIcon,
                                float weight, Color modifier, int changed, int defaults) {
        this.$startIcon = startIcon;
        this.$trailingIcon = trailingIcon;
        this.$weight = weight;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $$default goes through as stored, while $$changed gets its lowest bit set before
        // updateChangedFlags rewrites it.
        AvatarKit.initialsAvatar(
            this.$startIcon,
            this.$trailingIcon,
            this.$weight,
            this.$modifier,
            (Composer) obj,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
            this.$$default);
        return Unit.INSTANCE;
    }
}
