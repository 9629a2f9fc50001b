/*
 * Holds DEFAULT_INDEX, which the static initializer sets to zero when the class loads.
 */
package app.cache.constants;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ConcurrentHashMap<>();
    }
}
