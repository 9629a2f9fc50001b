/*
 * A WorkInfoEvent carrying an int reason. Two instances are equal exactly when their reasons
 * match, and the hash follows that rule. toString passes the prefix, the reason and ')' to O_2.l.
 */
package work;

import com.google.android.gms.internal.measurement.O_2;

public final class ConstraintsNotMet extends WorkInfoEvent {
    public final int reason;

    public ConstraintsNotMet(int i) {
        this.reason = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        return this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return O_2.l(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
