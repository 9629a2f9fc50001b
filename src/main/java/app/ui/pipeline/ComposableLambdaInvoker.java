/*
 * Holds the arguments for one of two template picker sheets and composes that sheet when Compose
 * invokes it with a composer and changed flags. $arity picks the sheet: 0 gives
 * BulkBlastTemplatePickerSheet and any other value gives TemplatePickerSheet. Both sheets get the
 * same list and the same two callbacks.
 */
package app.ui.pipeline;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.http.response.ComposeHelpers;
import layout.TemplateSheets;

public final class ComposableLambdaInvoker implements Function2 {
    public final int $arity;
    public final List $colorChoices;
    public final Function1 $onSelect;
    public final Function0 $onSkip;
    public final int $$changed;

    /**
     * The first int is the changed flags and the second is the sheet selector, the reverse of the
     * field order.
     */
    public ComposableLambdaInvoker(int i, int i2, Function0 actionCallback, Function1 composeFunction1, List list) {
        this.$arity = i2;
        this.$colorChoices = list;
        this.$onSelect = composeFunction1;
        this.$onSkip = actionCallback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int $changed__iv;
        switch (this.$arity) {
            case 0:
                List list = this.$colorChoices;
                Function1 composeFunction1 = this.$onSelect;
                Function0 actionCallback = this.$onSkip;
                $changed__iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposeHelpers.BulkBlastTemplatePickerSheet(list, composeFunction1, actionCallback, composer, $changed__iv);
                break;
            default:
                List list2 = this.$colorChoices;
                Function1 composeFunction12 = this.$onSelect;
                Function0 actionCallback2 = this.$onSkip;
                $changed__iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TemplateSheets.TemplatePickerSheet(list2, composeFunction12, actionCallback2, composer, $changed__iv);
                break;

        }
        return Unit.INSTANCE;
    }
}
