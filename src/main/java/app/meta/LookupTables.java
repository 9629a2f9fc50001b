/*
 * Holds three HashMaps. The constructor takes them in the order byName, byKey, byIndex, not in
 * field order.
 */
package app.meta;

import java.util.HashMap;

public final class LookupTables {
    public final HashMap byKey;
    public final HashMap byName;
    public final HashMap byIndex;

    public LookupTables(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.byName = hashMap;
        this.byKey = hashMap2;
        this.byIndex = hashMap3;
    }
}
