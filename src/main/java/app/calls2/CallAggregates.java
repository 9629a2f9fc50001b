/*
 * Immutable record of seven call totals: first and last call dates, the total call count, the
 * total duration, and counts for incoming, outgoing and missed calls. It compares by value, hashes
 * by value and prints in a fixed form. The constructor stores any values it is given.
 */
package app.calls2;

public final class CallAggregates {
    /**
     * Nothing here requires firstCallDate to be at or before lastCallDate, or the three type
     * counts to add up to totalCalls.
     */
    public final long firstCallDate;
    public final long lastCallDate;
    public final int totalCalls;
    public final int totalDuration;
    public final int incomingCount;
    public final int outgoingCount;
    public final int missedCount;

    public CallAggregates(long firstCallDate, long lastCallDate, int totalCalls, int totalDuration, int incomingCount, int outgoingCount, int missedCount) {
        this.firstCallDate = firstCallDate;
        this.lastCallDate = lastCallDate;
        this.totalCalls = totalCalls;
        this.totalDuration = totalDuration;
        this.incomingCount = incomingCount;
        this.outgoingCount = outgoingCount;
        this.missedCount = missedCount;
    }
    /**
     * All seven fields must match; the instanceof test also makes a null argument return false.
     */
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallAggregates)) return false;
        CallAggregates other = (CallAggregates) o;
        if (firstCallDate != other.firstCallDate) return false;
        if (lastCallDate != other.lastCallDate) return false;
        if (totalCalls != other.totalCalls) return false;
        if (totalDuration != other.totalDuration) return false;
        if (incomingCount != other.incomingCount) return false;
        if (outgoingCount != other.outgoingCount) return false;
        return missedCount == other.missedCount;
    }
    /**
     * Each field is folded in with a multiplier of 31, in declaration order; int overflow wraps
     * silently. With firstCallDate 1 and every other field 0, the result is 31^6 = 887503681.
     */
    @Override public final int hashCode() {
        int result = Long.hashCode(firstCallDate);
        result = result * 31 + Long.hashCode(lastCallDate);
        result = result * 31 + Integer.hashCode(totalCalls);
        result = result * 31 + Integer.hashCode(totalDuration);
        result = result * 31 + Integer.hashCode(incomingCount);
        result = result * 31 + Integer.hashCode(outgoingCount);
        result = result * 31 + Integer.hashCode(missedCount);
        return result;
    }
    @Override public final String toString() {
        // The printed field order follows the constructor's parameter order.
        return "CallAggregates(firstCallDate=" + firstCallDate + ", lastCallDate=" + lastCallDate + ", totalCalls=" + totalCalls + ", totalDuration=" + totalDuration + ", incomingCount=" + incomingCount + ", outgoingCount=" + outgoingCount + ", missedCount=" + missedCount + ")";
    }
}
