/*
 * Adapts a 3-D surface chart element to a Consumer that deletes the axis id (selector 0) or series
 * (any other selector) at a boxed Integer index.
 */
package app.chart.adapter;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurface3DChartImpl;

public final class Surface3DChartElementRemover implements Consumer {
    public final int selector;
    public final CTSurface3DChartImpl impl;

    public Surface3DChartElementRemover(CTSurface3DChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg) {
        switch (selector) {
            case 0:
                // A null arg throws NullPointerException on unboxing.
                impl.removeAxId((int) arg);
                return;
            default:
                impl.removeSer((int) arg);
        }
    }
}
