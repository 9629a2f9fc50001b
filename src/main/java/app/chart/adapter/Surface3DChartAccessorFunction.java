/*
 * Adapts a 3-D surface chart element to a Function that reads or inserts an axis id or series at a
 * boxed Integer index, chosen by selector.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartAccessorFunction implements Function {
    public final int selector;
    public final CTSurface3DChartImpl impl;

    public Surface3DChartAccessorFunction(CTSurface3DChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        // Selectors 0 to 2 are explicit; any other value inserts a series.
        switch (selector) {
            case 0:
                return impl.getAxIdArray((int) arg);
            case 1:
                return impl.insertNewAxId((int) arg);
            case 2:
                return impl.getSerArray((int) arg);
            default:
                return impl.insertNewSer((int) arg);
        }
    }
}
