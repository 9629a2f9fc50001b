/*
 * Immutable path command with a first offset pair (dx1, dy1) and a second pair (dx2, dy2);
 * equality, hash and text all use the four floats.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeQuadTo extends CallFlagStatement {

    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        // Among these commands, only RelativeReflectiveQuadTo also passes the base arguments 1,
        // false, true.
        super(1, false, true);
        this.dx1 = dx1;
        // Parameters arrive in the order dx1, dy1, dx2, dy2, which differs from the field
        // declaration order, so callers must follow the constructor signature.
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        return Float.compare(this.dx1, relativeQuadTo.dx1) == 0 && Float.compare(this.dy1, relativeQuadTo.dy1) == 0 && Float.compare(this.dx2, relativeQuadTo.dx2) == 0 && Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    public final int hashCode() {
        // Folds dx1, dy1 and dx2, in that order, through mixHash with 31, then adds
        // Float.hashCode(dy2) unscaled.
        return Float.hashCode(this.dy2) + ComposerHelpers.mixHash(this.dx2, ComposerHelpers.mixHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ComposerHelpers.finish(sb, this.dy2, ')');
    }
}
