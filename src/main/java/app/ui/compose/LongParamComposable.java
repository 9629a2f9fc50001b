/*
 * Stores an int, a Modifier and a long so that BadgeComposableKt.NeoBadge can be called again with
 * a fresh Composer; invoke passes them back in constructor order and returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.startup.BadgeComposableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LongParamComposable implements Function2 {
    public final int mode;
    public final int $$changed;
    public final int $label;
    public final Modifier $modifier;
    public final long $text;

    /**
     * mode comes last, after the changed mask, so callers must not swap these two ints.
     */
    public LongParamComposable(int label, Modifier modifier,
                                long text, int changed, int mode) {
        this.mode = mode;
        this.$label = label;
        this.$modifier = modifier;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // The changed mask gets its lowest bit set through updateChangedFlags. The final 0
                // is the default mask, so every argument is passed as stored rather than
                // defaulted.
                BadgeComposableKt.NeoBadge(
                    this.$label,
                    this.$modifier,
                    this.$text,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                BadgeComposableKt.NeoBadge(
                    this.$label,
                    this.$modifier,
                    this.$text,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
