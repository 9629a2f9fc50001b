/*
 * Immutable path command recording a relative move by (dx, dy), with field-by-field equality and a
 * hash built from both offsets.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeMoveTo extends CallFlagStatement {

    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3, false, false);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        // Both offsets must match under Float.compare, so NaN equals NaN but 0.0f and -0.0f
        // differ, which agrees with the hash.
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        // The builder already holds the prefix and dx; finish receives dy and the closing
        // parenthesis.
        return ComposerHelpers.finish(new StringBuilder("RelativeMoveTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
