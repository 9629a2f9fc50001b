/*
 * Immutable tally of a restore: counts of calls, tags and notes restored plus a schema version,
 * compared, hashed and printed by all four values.
 */
package app.backup2;

public final class RestoreResult {
    public final int callsRestored;
    public final int notesRestored;
    public final int schemaVersion;
    public final int tagsRestored;

    /**
     * Parameters run calls, tags, notes, schemaVersion, which is not the order the fields are
     * declared in, so positional callers must follow this order.
     */
    public RestoreResult(int callsRestored, int tagsRestored, int notesRestored, int schemaVersion) {
        this.callsRestored = callsRestored;
        this.tagsRestored = tagsRestored;
        this.notesRestored = notesRestored;
        this.schemaVersion = schemaVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreResult)) {
            return false;
        }
        RestoreResult restoreResult = (RestoreResult) obj;
        return this.callsRestored == restoreResult.callsRestored && this.tagsRestored == restoreResult.tagsRestored && this.notesRestored == restoreResult.notesRestored && this.schemaVersion == restoreResult.schemaVersion;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31; for calls 1, tags 2, notes 3
        // and schema 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.schemaVersion) + (((Integer.hashCode(this.callsRestored) * 31 + Integer.hashCode(this.tagsRestored)) * 31 + Integer.hashCode(this.notesRestored)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("RestoreResult(callsRestored=").append(this.callsRestored).append(", tagsRestored=").append(this.tagsRestored).append(", notesRestored=").append(this.notesRestored).append(", schemaVersion=").append(this.schemaVersion).append(")").toString();
    }
}
