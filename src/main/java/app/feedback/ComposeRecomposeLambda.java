/*
 * Holds a navigation controller, a modifier, a content object and changed-flags, so that Compose
 * can run a screen function again when its recompose scope is invalidated. invoke takes the
 * Composer from its first argument and does not read the second. It casts the stored content to
 * the view model type that its branch expects, then passes everything to that screen.
 */
package app.feedback;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.calls.CallMissedIconCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util.StringResources;

import docs.DocsListViewModel;

import kotlin.Unit;

/**
 * Recomposition callback that redraws one of two composables with the captured arguments. The
 * variant chosen at construction picks the target: 0 calls CallMissedIconCache.Route (docs article),
 * any other value calls StringResources.Screen (docs list).
 */
public final class ComposeRecomposeLambda implements Function2 {
    /**
     * Changed-flags from the original call. Every re-run starts from these stored flags, not from
     * the second argument of invoke.
     */
    public final int $flags;
    public final NavHostController $state;
    public final Modifier $owner;
    public final Object $content;
    public final int variant;

    public ComposeRecomposeLambda(NavHostController state, Modifier owner, Object content, int flags, int variant) {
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
                    Modifier modifier = this.$owner;
                    // If the content is of another type, this cast throws ClassCastException. The
                    // default branch expects a DocsListViewModel instead.
                    DocFeedbackViewModel viewModel = (DocFeedbackViewModel) this.$content;
                    // The low bit is set on the stored flags, and updateChangedFlags adjusts the
                    // result before it is passed to the screen as its changed argument. The
                    // default branch repeats this step.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                    CallMissedIconCache.Route(this.$state, modifier, viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    Modifier modifier = this.$owner;
                    DocsListViewModel viewModel = (DocsListViewModel) this.$content;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                    StringResources.Screen(this.$state, modifier, viewModel, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
