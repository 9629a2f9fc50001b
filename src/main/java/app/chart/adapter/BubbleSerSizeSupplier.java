/*
 * Adapts a bubble series element to a Supplier counting one of its indexed child lists, boxed as
 * Integer.
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;

public final class BubbleSerSizeSupplier implements Supplier {
    public final int selector;
    public final CTBubbleSerImpl impl;

    public BubbleSerSizeSupplier(CTBubbleSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        // Selector 0 counts error bars, 1 trendlines and any other value data points, matching
        // BubbleSerElementRemover's numbering.
        switch (selector) {
            case 0:
                return impl.sizeOfErrBarsArray();
            case 1:
                return impl.sizeOfTrendlineArray();
            default:
                return impl.sizeOfDPtArray();
        }
    }
}
