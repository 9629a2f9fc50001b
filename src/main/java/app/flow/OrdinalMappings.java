/*
 * Builds a table sized by the length of IntHasher.createArray(9) and fills it with codes 1 to 9 in
 * a fixed order. For example, slot 6 gets 3, and slots 2 to 5 get 4 to 7.
 */
package app.flow;

import app.util.hash.IntHasher;

public abstract class OrdinalMappings {
    public static final int[] ordinalMap;

    static {
        // Slot 8 is written, so this array must hold at least nine entries; a shorter one raises
        // an exception that the catches below do not handle.
        int[] retrieveOrdinalMap = new int[IntHasher.createArray(9).length];
        try {
            // A NoSuchFieldError only leaves that slot at 0 and does not stop class
            // initialization.
            retrieveOrdinalMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            retrieveOrdinalMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            retrieveOrdinalMap[6] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            retrieveOrdinalMap[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            retrieveOrdinalMap[3] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            retrieveOrdinalMap[4] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            retrieveOrdinalMap[5] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            retrieveOrdinalMap[7] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            retrieveOrdinalMap[8] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        ordinalMap = retrieveOrdinalMap;
    }
}
