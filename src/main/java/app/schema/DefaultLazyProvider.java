/*
 * Subclass of i_2 that forwards its storage manager and holds one static Lazy.
 */
package app.schema;

import Y6.i_2;

import kotlin.Lazy;

public final class DefaultLazyProvider extends i_2 {
    public static final Lazy defaultLazy = a6.e_2.z(Y6.a_2.i);

    public DefaultLazyProvider(P7.l storageManager) {
        super(storageManager);
    }
}
