/*
 * Two-argument composable callbacks that re-run a text-field content function with the modifier,
 * text and changed flags captured at construction. The variant picks the target: 0 calls
 * ContactTextField.Content, while 1 or any other value calls InputField.Content. The first
 * argument must be the Composer, and the second is never read.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function2;
import inputs.InputField;
import lang.Unit;
import screens.ContactTextField;
import ui.Modifier2;

public final class ScreenContent implements Function2 {

    /**
     * Fixed at 0 by the first constructor and taken from the caller by the second.
     */
    public final int variant;

    public final Modifier2 modifier;
    public final String text;
    public final int changedFlags;

    public ScreenContent(Modifier2 modifier2, String str, int i6) {
        this.variant = 0;
        this.modifier = modifier2;
        this.text = str;
        this.changedFlags = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                // Setting the lowest bit with | 1 marks the re-run as forced, and
                // updateChangedFlags then adjusts the flags before they are passed on. For
                // example, stored flags 6 become 7 before that adjustment.
                ContactTextField.Content(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.modifier, composer, this.text);
                break;
            case 1:
                InputField.Content(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.modifier, composer, this.text);
                break;
            default:
                InputField.Content(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.modifier, composer, this.text);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the first constructor: text comes first, and the extra int
     * sets variant.
     */
    public ScreenContent(String str, Modifier2 modifier2, int i6, int i9) {
        this.variant = i9;
        this.text = str;
        this.modifier = modifier2;
        this.changedFlags = i6;
    }
}
