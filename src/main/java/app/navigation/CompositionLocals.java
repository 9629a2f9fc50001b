/*
 * Defines two static composition locals. Each falls back to the value produced by its own
 * EmptyClickAction built with 9 when no provider supplies one.
 */
package app.navigation;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.click.EmptyClickAction;

public abstract class CompositionLocals {

    public static final ProvidableCompositionLocal localPrimary = CompositionLocalKt.staticCompositionLocalOf(new EmptyClickAction(9));
    public static final ProvidableCompositionLocal localSecondary = CompositionLocalKt.staticCompositionLocalOf(new EmptyClickAction(9));
}
