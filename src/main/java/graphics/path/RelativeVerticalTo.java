/*
 * Immutable path command holding only a vertical offset dy, with equality and hash taken from that
 * one float.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeVerticalTo extends CallFlagStatement {

    public final float dy;

    public RelativeVerticalTo(float dy) {
        // Shares the base arguments 3, false, false with RelativeHorizontalTo, so the two
        // single-axis commands are configured alike.
        super(3, false, false);
        this.dy = dy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeVerticalTo)) {
            return false;
        }
        return Float.compare(this.dy, ((RelativeVerticalTo) obj).dy) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    public final String toString() {
        return ComposerHelpers.finish(new StringBuilder("RelativeVerticalTo(dy="), this.dy, ')');
    }
}
