/*
 * Holds the arguments of either LabeledSection.Section or EmptyStateView.EmptyState so that the
 * call can be run again with a new Composer. Each constructor fixes mode. invoke casts $actions,
 * $leading and $trailing back to the target's types and forwards the changed and default masks,
 * setting the lowest bit of the changed mask.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import emptystate.EmptyStateView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import sections.LabeledSection;
import androidx.compose.ui.Modifier;

public final class PairComposable implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    /**
     * $actions is a Function0 in mode 0 and an ImageVector in mode 1. $leading and $trailing are
     * Function3 slots in mode 0 and Strings in mode 1.
     */
    public final Object $actions;
    /**
     * This field is typed Function2 but receives the ComposableLambda in mode 0. invoke casts it
     * back to ComposableLambda for Section, so in that mode it must be one.
     */
    public final Function2 $content;
    public final Object $leading;
    public final Object $trailing;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public PairComposable(Function0 actions,
                           Modifier modifier,
                           Function3 leading,
                           ComposableLambda composableLambda,
                           Function3 trailing, int changed, int defaults) {
        this.mode = 0;
        this.$actions = actions;
        this.$modifier = modifier;
        this.$leading = leading;
        this.$content = composableLambda;
        this.$trailing = trailing;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * This is mode 1 for EmptyState. content is passed on as the Function2 it was given, with no
     * cast.
     */
    public PairComposable(ImageVector actions, String leading, String trailing,
                           Modifier modifier, Function2 content, int changed, int defaults) {
        this.mode = 1;
        this.$actions = actions;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                LabeledSection.Section(
                    (Function0) this.$actions,
                    this.$modifier,
                    (Function3) this.$leading,
                    (ComposableLambda) this.$content,
                    (Function3) this.$trailing,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
            // Only mode 1 reaches this branch, because the constructors set mode to nothing but 0
            // or 1.
            default:
                EmptyStateView.EmptyState(
                    (ImageVector) this.$actions,
                    (String) this.$leading,
                    (String) this.$trailing,
                    this.$modifier,
                    this.$content,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                    this.$$default);
                return Unit.INSTANCE;
        }
    }
}
