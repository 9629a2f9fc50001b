/*
 * Holds INITIAL_VALUE, which is set to zero once when the class initializes.
 */
package app.collections.holder;

import java.util.TreeMap;

public abstract class TreeMapConstants {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        new TreeMap<>();
    }
}
