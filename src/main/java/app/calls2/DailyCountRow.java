/*
 * Immutable pair of a day value and a count, with equals, hashCode and toString based on both
 * fields.
 */
package app.calls2;

public final class DailyCountRow {
    public final long day;
    public final int count;

    public DailyCountRow(long day, int count) {
        this.day = day;
        this.count = count;
    }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DailyCountRow)) return false;
        DailyCountRow other = (DailyCountRow) o;
        if (day != other.day) return false;
        return count == other.count;
    }
    /**
     * With day 0 and count 5 the hash is 5; with day 1 and count 0 it is 31.
     */
    @Override public final int hashCode() {
        int result = Long.hashCode(day);
        return result * 31 + Integer.hashCode(count);
    }
    @Override public final String toString() {
        return "DailyCountRow(day=" + day + ", count=" + count + ")";
    }
}
