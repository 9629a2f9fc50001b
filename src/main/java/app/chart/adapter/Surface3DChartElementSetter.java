/*
 * Adapts a 3-D surface chart element to a BiConsumer that replaces the axis id or series at index
 * arg with value, chosen by selector.
 */
package app.chart.adapter;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTSurfaceSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartElementSetter implements BiConsumer {
    public final int selector;
    public final CTSurface3DChartImpl impl;

    public Surface3DChartElementSetter(CTSurface3DChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg, Object value) {
        // Selector 0 takes a CTUnsignedInt and any other a CTSurfaceSer; a value of another type
        // throws ClassCastException before the chart is changed.
        switch (selector) {
            case 0: {
                CTUnsignedInt ctui = (CTUnsignedInt) value;
                impl.setAxIdArray((int) arg, ctui);
                return;
            }
            default: {
                CTSurfaceSer ts = (CTSurfaceSer) value;
                impl.setSerArray((int) arg, ts);
            }
        }
    }
}
