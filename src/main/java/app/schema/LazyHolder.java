/*
 * Singleton holding one static value, created in PUBLICATION mode when the class loads.
 */
package app.schema;

import kotlin.LazyThreadSafetyMode;

public final class LazyHolder {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public static final Object lazyValue = a6.e_2.y(LazyThreadSafetyMode.PUBLICATION, Y6.a_2.c);
}
