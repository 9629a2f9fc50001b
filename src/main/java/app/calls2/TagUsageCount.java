/*
 * Holds a tag ID and a count, which kind 8 of TagQueryCallable fills from query columns 0 and 1,
 * and compares by value.
 */
package app.calls2;

public final class TagUsageCount {
    public final long tagId;
    public final int count;

    public TagUsageCount(long tagId, int count) {
        this.tagId = tagId;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagUsageCount)) {
            return false;
        }
        TagUsageCount tagUsageCount = (TagUsageCount) obj;
        return this.tagId == tagUsageCount.tagId && this.count == tagUsageCount.count;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the ID hash plus the count hash: tagId 2 and count 3 give 2*31+3 =
        // 65.
        return Integer.hashCode(this.count) + (Long.hashCode(this.tagId) * 31);
    }

    @Override
    public final String toString() {
        return "TagUsageCount(tagId=" + this.tagId + ", count=" + this.count + ")";
    }
}
