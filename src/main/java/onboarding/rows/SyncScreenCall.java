/*
 * Restart block that re-runs FirstSyncPage with all ten stored arguments when the Compose runtime
 * calls it with a Composer. The constructor takes the arguments in the order FirstSyncPage
 * receives them, so the stored values pass straight through, and only the changed flags are
 * adjusted.
 */
package onboarding.rows;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.kotlin.builtins.AppHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class SyncScreenCall implements Function2 {
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Modifier modifier;
    public final int changedFlags;
    public final Function0 firstAction;
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final int size;
    public final Function0 secondAction;

    /**
     * Unlike kind in the other adapters, kind here picks no branch; it is forwarded as
     * FirstSyncPage's first argument.
     */
    public SyncScreenCall(int kind, int size, boolean enabled, String label, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Modifier modifier, int changedFlags) {
        this.kind = kind;
        this.size = size;
        this.enabled = enabled;
        this.label = label;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg only passes a cast check; the stored changedFlags, with bit 1 ORed in, go
        // through updateChangedFlags and become the last argument.
        AppHelpers.FirstSyncPage(this.kind, this.size, this.enabled, this.label, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
