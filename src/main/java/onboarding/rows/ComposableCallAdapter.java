/*
 * Restart block for a composable call. Given a Composer and a changed-flag int, it re-invokes one
 * of two composables with the stored content callback and modifier. kind picks the target: 0 calls
 * ComposeHelpers.actionContent, and any other value calls u_2.h.
 */
package onboarding.rows;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.http.response.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.fragment.app.u_2;

import kotlin.Unit;

public final class ComposableCallAdapter implements Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final int changedFlags;
    public final Modifier modifier;
    /**
     * Only 0 is distinguished; every other value takes the default branch.
     */
    public final int kind;

    public ComposableCallAdapter(kotlin.jvm.functions.Function0 actionCallback, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.content = actionCallback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changedArg only passes a cast check. The stored changedFlags, with bit 1 set,
                // are normalized by updateChangedFlags and passed on instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.actionContent(this.content, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                u_2.h(this.content, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
