/*
 * Immutable path command with one relative offset (dx, dy), built on the same base settings as
 * RelativeQuadTo but with only two coordinates.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeReflectiveQuadTo extends CallFlagStatement {

    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1, false, true);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) obj;
        // Equal only when both offsets compare equal under Float.compare.
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    public final int hashCode() {
        // Combines the two offsets as 31 * hash(dx) + hash(dy), the same formula the line and move
        // commands use.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        return ComposerHelpers.finish(new StringBuilder("RelativeReflectiveQuadTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
