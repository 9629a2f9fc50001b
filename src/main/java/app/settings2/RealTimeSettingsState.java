/*
 * Immutable snapshot of four real-time settings: a timeout in seconds and three switches for
 * floating bubble, post-call popup and unsaved-only, with equality, hashing and text built from
 * all four.
 */
package app.settings2;

public final class RealTimeSettingsState {
    public final boolean floatingBubble;
    public final boolean postCallPopup;
    public final int timeoutSec;
    public final boolean unsavedOnly;

    /**
     * The constructor takes timeoutSec first, unlike the field order, so positional callers must
     * pass it before the three flags.
     */
    public RealTimeSettingsState(int timeoutSec, boolean floatingBubble, boolean postCallPopup, boolean unsavedOnly) {
        this.floatingBubble = floatingBubble;
        this.postCallPopup = postCallPopup;
        this.timeoutSec = timeoutSec;
        this.unsavedOnly = unsavedOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealTimeSettingsState)) {
            return false;
        }
        RealTimeSettingsState realTimeSettingsState = (RealTimeSettingsState) obj;
        return this.floatingBubble == realTimeSettingsState.floatingBubble && this.postCallPopup == realTimeSettingsState.postCallPopup && this.timeoutSec == realTimeSettingsState.timeoutSec && this.unsavedOnly == realTimeSettingsState.unsavedOnly;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from the four fields that equals compares, so equal states hash
        // alike.
        return Boolean.hashCode(this.unsavedOnly) + hashing.IntHasher.combine(this.timeoutSec, helpers.ComposerHelpers.combineHash(Boolean.hashCode(this.floatingBubble) * 31, 31, this.postCallPopup), 31);
    }

    @Override
    public final String toString() {
        boolean floatingBubble = this.floatingBubble;
        boolean postCallPopup = this.postCallPopup;
        int timeoutSec = this.timeoutSec;
        boolean unsavedOnly = this.unsavedOnly;
        // For example, timeout 30 with bubble on, popup off and unsaved-only on prints
        // RealTimeSettingsState(floatingBubble=true, postCallPopup=false, timeoutSec=30,
        // unsavedOnly=true).
        StringBuilder sb = new StringBuilder("RealTimeSettingsState(floatingBubble=");
        sb.append(floatingBubble);
        sb.append(", postCallPopup=");
        sb.append(postCallPopup);
        sb.append(", timeoutSec=");
        sb.append(timeoutSec);
        sb.append(", unsavedOnly=");
        sb.append(unsavedOnly);
        sb.append(")");
        return sb.toString();
    }
}
