/*
 * Shared callback whose invoke always returns EmptyList.INSTANCE.
 */
package app.meta;

import app.func.ActionCallback;
import app.kotlin.collections.EmptyList;

import java.util.Set;

public final class EmptySetProvider implements ActionCallback {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    @Override // app.func.ActionCallback
    public final Object invoke() {
        Set values = KnownSets.values;
        return EmptyList.INSTANCE;
    }
}
