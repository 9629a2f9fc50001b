/*
 * Restart callback for two title composables: kind 0 re-calls u_2.o and any other kind f_2.a. Each
 * call gets title, enabled, content and changedFlags with bit 0 set, passed through
 * updateChangedFlags.
 */
package settings;

import L6.a_2;
import L6.n_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.u_2;

import app.tags.f_2;

import x6.B_2;

public final class SettingsTitleComposable implements n_2 {
    // selects which composable is restarted
    public final int kind;
    public final a_2 content;
    public final int changedFlags;
    public final boolean enabled;
    public final String title;

    /**
     * The last argument is kind; the fourth is changedFlags, stored unchanged until invoke adds
     * bit 0.
     */
    public SettingsTitleComposable(String str, boolean z, a_2 content, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.enabled = z;
        this.content = content;
        this.changedFlags = i;
    }

    @Override // L6.n_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only unboxed, so a null throws, and its value does not
                // reach the call.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                u_2.o(this.title, this.enabled, this.content, composer, updateChangedFlags);
                return B_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                f_2.a(this.title, this.enabled, this.content, composer2, updateChangedFlags2);
                return B_2.a;
        }
    }
}
