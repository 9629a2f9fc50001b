package app.ui.inquiries;

import java.util.Comparator;

public final class InquiryComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return T8.d_2.E(((SortableInquiry) obj).key, ((SortableInquiry) obj2).key);
    }
}
