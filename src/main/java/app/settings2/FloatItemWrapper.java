/*
 * Captures a title, a float, a Function1 and the caller's changed mask, and on invoke passes them
 * with the given Composer to e_2.o.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatItemWrapper implements Function2 {
    public final String title;
    public final float size;
    public final Function1 onChange;
    public final int $changed;

    public FloatItemWrapper(String title, float size, Function1 onChange, int changed) {
        this.title = title;
        this.size = size;
        this.onChange = onChange;
        this.$changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The int received from Compose is discarded; the stored mask gets its low bit set before
        // updateChangedFlags, the same way ComposeCallWrapper prepares its masks.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        androidx.fragment.app.e_2.o(this.title, this.size, this.onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
