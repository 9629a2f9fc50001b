package onboarding.rows;

import functions.Function2;

import ui.Modifier2;

import app.kotlin.builtins.AppHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

/**
 * Replays a FirstSyncPage call with every captured argument. The constructor takes the arguments
 * in the same order FirstSyncPage does.
 */
public final class SyncScreenCall implements Function2 {
    public final functions.ActionCallback thirdAction;
    public final functions.ActionCallback fourthAction;
    public final Modifier2 modifier;
    public final int changedFlags;
    public final functions.ActionCallback firstAction;
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final int size;
    public final functions.ActionCallback secondAction;

    public SyncScreenCall(int kind, int size, boolean enabled, String label, functions.ActionCallback firstAction, functions.ActionCallback secondAction, functions.ActionCallback thirdAction, functions.ActionCallback fourthAction, Modifier2 modifier, int changedFlags) {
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
        // OR-ing in 1 sets the force bit. Argument order must stay exactly as in FirstSyncPage,
        // because several parameters share the ActionCallback type.
        AppHelpers.FirstSyncPage(this.kind, this.size, this.enabled, this.label, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
