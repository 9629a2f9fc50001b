/*
 * Immutable path command holding a single y value, with equality, hash and text based on y alone.
 */
package graphics.path;

import common.ComposerHelpers;

public final class VerticalTo extends CallFlagStatement {

    public final float y;

    public VerticalTo(float y) {
        super(3, false, false);
        this.y = y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalTo)) {
            return false;
        }
        // Float.compare keeps equals consistent with Float.hashCode for NaN and for signed zero.
        return Float.compare(this.y, ((VerticalTo) obj).y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    public final String toString() {
        return ComposerHelpers.finish(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
