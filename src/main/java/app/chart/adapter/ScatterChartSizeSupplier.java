/*
 * Adapts a scatter chart element to a Supplier counting its series or axis ids, boxed as Integer.
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;

public final class ScatterChartSizeSupplier implements Supplier {
    public final int selector;
    public final CTScatterChartImpl impl;

    public ScatterChartSizeSupplier(CTScatterChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        // Here selector 0 counts series, the reverse of BubbleChartSizeSupplier, where 0 counts
        // axis ids.
        switch (selector) {
            case 0:
                return impl.sizeOfSerArray();
            default:
                return impl.sizeOfAxIdArray();
        }
    }
}
