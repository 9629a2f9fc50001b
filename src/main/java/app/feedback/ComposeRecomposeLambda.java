package app.feedback;

import app.calls.CallsViewModel;

import app.functions.Function2;

import app.ui.Modifier2;

import app.icons.CallMissedIconCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.strings.StringResources;

import app.lang.Unit;

/**
 * Recomposition callback that redraws one of two composables with the captured arguments. The
 * variant chosen at construction picks the target: 0 calls CallMissedIconCache.show, any other
 * value calls StringResources.showSecondary.
 */
public final class ComposeRecomposeLambda implements Function2 {
    public final int $flags;
    public final CallsViewModel $state;
    public final Modifier2 $owner;
    public final DocFeedbackViewModel $content;
    public final int variant;

    public ComposeRecomposeLambda(CallsViewModel state, Modifier2 owner, DocFeedbackViewModel content, int flags, int variant) {
        this.variant = variant;
        this.$state = state;
        this.$owner = owner;
        this.$content = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    Modifier2 modifier = this.$owner;
                    DocFeedbackViewModel viewModel = this.$content;
                    // Setting the low bit of the captured flags before updateChangedFlags marks
                    // this as a forced recomposition, so the composable re-runs even if its inputs
                    // look unchanged.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                    CallMissedIconCache.show(this.$state, modifier, viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Modifier2 modifier = this.$owner;
                    DocFeedbackViewModel viewModel = this.$content;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                    StringResources.showSecondary(this.$state, modifier, viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
