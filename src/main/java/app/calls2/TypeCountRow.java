/*
 * Immutable pair of a type code and a count, with equals, hashCode and toString based on both
 * fields.
 */
package app.calls2;

public final class TypeCountRow {
    public final int type;
    public final int count;

    public TypeCountRow(int type, int count) {
        this.type = type;
        this.count = count;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TypeCountRow)) return false;
        TypeCountRow other = (TypeCountRow) o;
        if (type != other.type) return false;
        return count == other.count;
    }
    /**
     * With type 2 and count 3 the hash is 2 * 31 + 3 = 65.
     */
    @Override public final int hashCode() {
        int result = Integer.hashCode(type);
        return result * 31 + Integer.hashCode(count);
    }
    @Override public final String toString() {
        return "TypeCountRow(type=" + type + ", count=" + count + ")";
    }
}
