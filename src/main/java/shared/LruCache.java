package shared;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    // Drops the eldest entry once more than 100 entries are held
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 100;
    }

    /**
     * Passing true for z orders entries by access, so eviction drops the least recently used.
     * False orders by insertion.
     */
    public LruCache(int i, float f, boolean z) {
        super(i, f, z);
    }
}
