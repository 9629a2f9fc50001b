/*
 * Immutable path command carrying a single horizontal offset dx, with value equality, a matching
 * hash and a readable string form.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeHorizontalTo extends CallFlagStatement {

    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3, false, false);
        this.dx = dx;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    public final String toString() {
        return ComposerHelpers.finish(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
