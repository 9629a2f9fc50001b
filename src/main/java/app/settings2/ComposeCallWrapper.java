/*
 * Replays one of two composable calls from stored arguments when invoked with a Composer, with
 * kind choosing the target. Kind 0 passes the label, an int and a Function1 to e_2.f. Kind 1
 * passes the label and a Modifier to ComposeHelpers.SettingsLabel. In both cases the incoming int
 * is unboxed and discarded, and a stored mask with its low bit set goes through updateChangedFlags
 * instead.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.http.response.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    // 0: labelled int entry with a callback, 1: label with a modifier
    public final int kind;
    public final String label;
    public final int changedFlags;
    public final Object value;
    public final int flags;

    public ComposeCallWrapper(String text, int changedFlags, Function1 handler, int flags) {
        this.kind = 0;
        this.label = text;
        this.changedFlags = changedFlags;
        this.value = handler;
        this.flags = flags;
    }

    /**
     * The third argument is stored in changedFlags and the fourth in flags. For kind 1, the
     * argument named flags therefore becomes the mask that invoke ORs with 1, and the fourth
     * argument is passed through as SettingsLabel's last int.
     */
    public ComposeCallWrapper(String text, Modifier modifier, int flags, int changedFlags) {
        this.kind = 1;
        this.label = text;
        this.value = modifier;
        this.changedFlags = flags;
        this.flags = changedFlags;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object1) {
        Composer composer = (Composer) object;
        ((Integer) object1).intValue();
        switch (this.kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                androidx.fragment.app.e_2.f(this.label, this.changedFlags, (Function1) this.value, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.SettingsLabel(this.label, (Modifier) this.value, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
