/*
 * Adapts a scatter series element to a Supplier counting one of its indexed child lists, boxed as
 * Integer.
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;

public final class ScatterSerSizeSupplier implements Supplier {
    public final int selector;
    public final CTScatterSerImpl impl;

    public ScatterSerSizeSupplier(CTScatterSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        // Selector 0 counts data points, 1 error bars and any other value trendlines.
        switch (selector) {
            case 0:
                return impl.sizeOfDPtArray();
            case 1:
                return impl.sizeOfErrBarsArray();
            default:
                return impl.sizeOfTrendlineArray();
        }
    }
}
