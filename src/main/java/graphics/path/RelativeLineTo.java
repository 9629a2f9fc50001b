/*
 * Immutable path command holding a two-axis offset (dx, dy); equals, hashCode and toString all
 * derive from those two floats only.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeLineTo extends CallFlagStatement {

    public final float dx;
    public final float dy;

    public RelativeLineTo(float dx, float dy) {
        // Passes the same base arguments, 3, false, false, as the horizontal, vertical and move
        // commands.
        super(3, false, false);
        this.dx = dx;
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineTo)) {
            return false;
        }
        RelativeLineTo relativeLineTo = (RelativeLineTo) obj;
        return Float.compare(this.dx, relativeLineTo.dx) == 0 && Float.compare(this.dy, relativeLineTo.dy) == 0;
    }

    public final int hashCode() {
        // Computes 31 * hash(dx) + hash(dy) in wrapping int arithmetic, so swapping dx and dy
        // usually yields a different hash.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    public final String toString() {
        return ComposerHelpers.finish(new StringBuilder("RelativeLineTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
