/*
 * Holds one value from ComposeHelpers.createLazy with mode NONE over CallFlagStatement.INSTANCE.
 */
package phonewindow;

import app.http.response.ComposeHelpers;
import app.kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public static final Object lazy = ComposeHelpers.createLazy(LazyThreadSafetyMode.NONE, CallFlagStatement.INSTANCE);
}
