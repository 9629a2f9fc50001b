/*
 * Restart callbacks for three composables. invoke takes a Composer and an Integer and re-calls the
 * composable chosen by kind with the captured value, enabled and onAction. It also passes
 * changedFlags, with bit 0 set, through updateChangedFlags.
 */
package settings;

import L6.k_2;
import L6.n_2;

import X.q_2;

import X1.O_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.e_2;

import app.export.v_2;

import x6.B_2;

public final class SettingsComposable implements n_2 {
    // selects which composable is restarted
    public final int kind;
    public final int changedFlags;
    public final boolean enabled;
    public final k_2 onAction;
    public final Object value;

    /**
     * Meant for kinds 0 and 1, which cast value to String; any other kind reaches the default
     * branch, which casts value to q_2.
     */
    public SettingsComposable(String str, boolean z, k_2 onAction, int i, int i2) {
        this.kind = i2;
        this.value = str;
        this.enabled = z;
        this.onAction = onAction;
        this.changedFlags = i;
    }

    @Override // L6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only unboxed, so a null throws, but its value never
                // reaches the call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                e_2.H((String) this.value, this.enabled, this.onAction, composer, updateChangedFlags);
                return B_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                v_2.h((String) this.value, this.enabled, this.onAction, composer2, updateChangedFlags2);
                return B_2.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                k_2 action = this.onAction;
                q_2 modifier = (q_2) this.value;
                // Argument order differs from the String branches: enabled and onAction come
                // before the modifier.
                O_2.k(this.enabled, action, modifier, composer3, updateChangedFlags3);
                return B_2.a;
        }
    }

    /**
     * Always kind 2, storing the q_2 modifier in value for the default branch.
     */
    public SettingsComposable(boolean z, k_2 onAction, q_2 modifier, int i) {
        this.kind = 2;
        this.enabled = z;
        this.onAction = onAction;
        this.value = modifier;
        this.changedFlags = i;
    }
}
