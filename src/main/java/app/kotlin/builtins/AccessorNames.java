/*
 * Creates the names getFirst and getLast once, when the class initializes, so every user shares
 * the same two objects.
 */
package app.kotlin.builtins;

import app.names.CallWriteCallable;

public abstract class AccessorNames {
    public static final CallWriteCallable GET_FIRST;
    public static final CallWriteCallable GET_LAST;

    static {
        GET_FIRST = CallWriteCallable.of("getFirst");
        GET_LAST = CallWriteCallable.of("getLast");
    }
}
