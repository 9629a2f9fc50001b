/*
 * Re-invokes a single-text composable with a supplied composer: variant 0 calls FieldLabels.Label
 * and any other variant calls AppUtilsKt.SectionTitle, both with the stored text.
 */
package app.autotag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.export.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final int variant;
    public final String text;
    public final int changed;

    public TextComposable(String str, int changed, int variant) {
        this.variant = variant;
        this.text = str;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                // Both targets take the composer and flags before the text. Setting bit 0 on the
                // saved changed value makes Compose recompose rather than skip.
                FieldLabels.Label(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.text);
                return Unit.INSTANCE;
            default:
                AppUtilsKt.SectionTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.text);
                return Unit.INSTANCE;
        }
    }
}
