/*
 * Snackbar event with a fixed message, action label and action key that appear only in toString.
 * It has no fields, so it compares by type and hashes to a constant.
 */
package app.snackbar;

// Stateless event: every instance is equal to every other.
public final class SnackbarWithAction {

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any other instance counts as equal; null or another type does not.
            if (obj instanceof SnackbarWithAction) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1782391167;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SnackbarWithAction(message=");
        sb.append("Allow seldeTia to display over other apps to use real-time features.");
        sb.append(", actionLabel=");
        sb.append("Open Settings");
        sb.append(", actionKey=");
        sb.append("open_overlay_settings");
        sb.append(")");
        return sb.toString();
    }
}
