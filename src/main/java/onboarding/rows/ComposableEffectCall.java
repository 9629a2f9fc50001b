/*
 * Restart block that re-invokes a composable with a stored image vector, title, subtitle, duration
 * and flags whenever the Compose runtime calls it with a Composer. kind 0 routes to
 * ComposeHelpers.infoContent; any other value routes to e_2.l with the same arguments in the same
 * order.
 */
package onboarding.rows;

import functions.Function2;

import graphics.path.ImageVector;

import app.http.response.ComposeHelpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import base.Unit;

public final class ComposableEffectCall implements Function2 {
    public final String title;
    public final String subtitle;
    public final long durationMillis;
    public final int changedFlags;
    public final ImageVector path;
    /**
     * 0 picks infoContent, and every other value falls to the default branch.
     */
    public final int kind;

    public ComposableEffectCall(ImageVector imageVector, String title, String subtitle, long durationMillis, int changedFlags, int kind) {
        this.kind = kind;
        this.path = imageVector;
        this.title = title;
        this.subtitle = subtitle;
        this.durationMillis = durationMillis;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed int is ignored beyond its cast; the stored flags, with bit
                // 1 ORed in, are normalized and forwarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ImageVector imageVector = this.path;
                String subtitle = this.subtitle;
                // The fields are copied to locals and passed as image, title, subtitle, duration,
                // composer and flags.
                long duration = this.durationMillis;
                ComposeHelpers.infoContent(imageVector, this.title, subtitle, duration, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ImageVector imageVector = this.path;
                String subtitle = this.subtitle;
                long duration = this.durationMillis;
                androidx.fragment.app.e_2.l(imageVector, this.title, subtitle, duration, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
