/*
 * Holds the arguments of one of four composable calls so that Compose can run that call again with
 * a new Composer. The constructor that was used records the target call in mode. invoke switches
 * on mode, casts the stored Object fields back to the types that call expects, and returns Unit.
 * The fields are typed Object because each mode stores a different kind of value in them, so a
 * field's name only fits some modes.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.calllog.StatsSnapshot;
import app.export.AppUtilsKt;
import kotlin.Unit;
import app.ui.components.neo.NeoChips;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ColumnHelper;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class BooleanComposable implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final Object $label;
    public final Object $onClick;
    public final Object $textStyle;
    public final boolean $value;
    /**
     * This is the changed mask of the first call, and every branch sets its lowest bit through
     * updateChangedFlags before passing it on.
     */
    public final int $$changed;

    /**
     * This constructor takes mode from the caller, so it serves mode 0, mode 2 and the default
     * case. label must match the target mode: a String for 0, a StatsSnapshot for 2 and a List
     * otherwise, or the cast in invoke throws a ClassCastException.
     */
    public BooleanComposable(Object label, boolean value,
                              Function0 onClick, Object textStyle, int changed, int mode) {
        this.mode = mode;
        this.$label = label;
        this.$value = value;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    /**
     * This constructor fixes mode to 1 for LabeledToggle. Here $onClick holds a second String and
     * $textStyle holds a Function1, not a click handler or a style.
     */
    public BooleanComposable(String label, String onClick, boolean value,
                              Function1 textStyle, int changed) {
        this.mode = 1;
        this.$label = label;
        this.$onClick = onClick;
        this.$value = value;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    /**
     * The first argument must be the Composer, and the second argument is never read. Setting bit
     * 1 of the changed mask marks the replayed call as forced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                NeoChips.Render(
                    (String) this.$label,
                    this.$value,
                    (Function0) this.$onClick,
                    (Modifier) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ColumnHelper.LabeledToggle(
                    (String) this.$label,
                    (String) this.$onClick,
                    this.$value,
                    (Function1) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                AppUtilsKt.StatsBody(
                    (StatsSnapshot) this.$label,
                    this.$value,
                    (Function0) this.$onClick,
                    (Function0) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Any mode other than 0, 1 or 2 lands here. The trailing 0 is the default mask, so
            // TopNumbersTable gets every argument as stored.
            default:
                app.ui.stats.StatsRowsKt.TopNumbersTable(
                    (List) this.$label,
                    this.$value,
                    (Function0) this.$onClick,
                    (Modifier) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
