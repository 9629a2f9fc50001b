/*
 * Adapts a bubble chart element to a Supplier reporting how many axis ids (selector 0) or series
 * (any other selector) it holds.
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class BubbleChartSizeSupplier implements Supplier {
    public final int selector;
    public final CTBubbleChartImpl impl;

    public BubbleChartSizeSupplier(CTBubbleChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // The int count is autoboxed to Integer because get returns Object.
                return impl.sizeOfAxIdArray();
            default:
                return impl.sizeOfSerArray();
        }
    }
}
