/*
 * Adapts a 3-D surface chart element to a Supplier counting its axis ids (selector 0) or series
 * (any other selector).
 */
package app.chart.adapter;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartSizeSupplier implements Supplier {
    public final int selector;
    public final CTSurface3DChartImpl impl;

    public Surface3DChartSizeSupplier(CTSurface3DChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // The int count is autoboxed to Integer since get returns Object.
                return impl.sizeOfAxIdArray();
            default:
                return impl.sizeOfSerArray();
        }
    }
}
