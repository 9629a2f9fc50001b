/*
 * Orders two SortableInquiry objects by their key fields using Kotlin's compareValues, which sorts
 * null keys first.
 */
package app.ui.inquiries;

import java.util.Comparator;

public final class InquiryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SortableInquiry) obj).key, ((SortableInquiry) obj2).key);
    }
}
