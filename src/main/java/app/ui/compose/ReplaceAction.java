/*
 * Keeps a long id, a changed mask and one Object argument so that either InputField.Render or
 * AppUtilsKt.ColoredText can be called again with a fresh Composer. The constructor chosen fixes
 * mode: a Modifier selects Render and a String selects ColoredText.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.export.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import input.InputField;
import androidx.compose.ui.Modifier;

public final class ReplaceAction implements Function2 {
    // Selects which composable this restart lambda calls again.
    public final int mode;
    public final int $$changed;
    public final Object $actions;
    public final long $id;

    public ReplaceAction(Modifier actions, long id, int changed) {
        this.mode = 0;
        this.$actions = actions;
        this.$id = id;
        this.$$changed = changed;
    }

    /**
     * Here changed comes before id, the reverse of the Modifier constructor, so the two cannot be
     * swapped by position.
     */
    public ReplaceAction(String actions, int changed, long id) {
        this.mode = 1;
        this.$id = id;
        this.$actions = actions;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                InputField.Render((Modifier) this.$actions, this.$id, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // ColoredText takes the id first and the String second, the reverse of Render's
                // order. Both calls set the lowest bit of the changed mask.
                AppUtilsKt.ColoredText(this.$id, (String) this.$actions, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
