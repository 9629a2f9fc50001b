/*
 * Immutable path command storing two relative offset pairs, (dx1, dy1) and (dx2, dy2), that are
 * compared, hashed and printed field by field.
 */
package graphics.path;

import common.ComposerHelpers;

public final class RelativeReflectiveCurveTo extends CallFlagStatement {

    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        // No other command here passes the base arguments 2, true, false; the others pass 3 or 1
        // with different flags.
        super(2, true, false);
        this.dx1 = dx1;
        // Constructor order is dx1, dy1, dx2, dy2, not the field declaration order.
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) obj;
        // All four offsets must match under Float.compare, and the comparison stops at the first
        // field that differs.
        return Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
    }

    public final int hashCode() {
        // Same hashing scheme as RelativeQuadTo: dx1, dy1 and dx2 pass through mixHash with 31,
        // and dy2's hash is added last.
        return Float.hashCode(this.dy2) + ComposerHelpers.mixHash(this.dx2, ComposerHelpers.mixHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ComposerHelpers.finish(sb, this.dy2, ')');
    }
}
