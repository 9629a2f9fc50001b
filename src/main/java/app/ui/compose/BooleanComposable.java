package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.calllog.StatsSnapshot;
import app.export.AppUtilsKt;
import base.UnitResult;
import components.ContactTextField;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.ComposeFunction2;
import layout.ColumnHelper;
import ui.Modifier2;

import java.util.List;

/**
 * Restart lambda for four composables that take a boolean. Object fields change type with mode, so
 * each cast must match the constructor that built the instance.
 */
public final class BooleanComposable implements ComposeFunction2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final Object $label;
    public final Object $onClick;
    public final Object $textStyle;
    public final boolean $value;
    public final int $$changed;

    /**
     * This constructor uses the mode passed in, covering modes 0, 2 and 3. Depending on the mode,
     * label must be a String, a StatsSnapshot or a List, and textStyle must be a Modifier2 or an
     * ActionCallback.
     */
    public BooleanComposable(Object label, boolean value,
                              ActionCallback onClick, Object textStyle, int changed, int mode) {
        this.mode = mode;
        this.$label = label;
        this.$value = value;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    /**
     * This constructor always builds mode 1, where $onClick holds a second String and $textStyle
     * holds a change callback.
     */
    public BooleanComposable(String label, String onClick, boolean value,
                              ComposeFunction1 textStyle, int changed) {
        this.mode = 1;
        this.$label = label;
        this.$onClick = onClick;
        this.$value = value;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ContactTextField.Render(
                    (String) this.$label,
                    this.$value,
                    (ActionCallback) this.$onClick,
                    (Modifier2) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return UnitResult.INSTANCE;
            case 1:
                ColumnHelper.LabeledToggle(
                    (String) this.$label,
                    (String) this.$onClick,
                    this.$value,
                    (ComposeFunction1) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return UnitResult.INSTANCE;
            case 2:
                AppUtilsKt.StatsCard(
                    (StatsSnapshot) this.$label,
                    this.$value,
                    (ActionCallback) this.$onClick,
                    (ActionCallback) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return UnitResult.INSTANCE;
            // The default branch expects $label to be a List. Any mode above 2 lands here.
            default:
                androidx.fragment.app.e_2.n(
                    (List) this.$label,
                    this.$value,
                    (ActionCallback) this.$onClick,
                    (Modifier2) this.$textStyle,
                    (Composer) obj,
                    RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return UnitResult.INSTANCE;
        }
    }
}
