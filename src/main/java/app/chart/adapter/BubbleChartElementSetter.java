/*
 * Adapts a bubble chart element to a BiConsumer that replaces the axis id or series at index arg
 * with value, chosen by the selector given at construction.
 */
package app.chart.adapter;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTBubbleSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleChartImpl;

public final class BubbleChartElementSetter implements BiConsumer {
    public final int selector;
    public final CTBubbleChartImpl impl;

    public BubbleChartElementSetter(CTBubbleChartImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg, Object value) {
        // Selector 0 expects a CTUnsignedInt value and every other selector a CTBubbleSer; a value
        // of the wrong type throws ClassCastException before the chart is touched.
        switch (selector) {
            case 0: {
                CTUnsignedInt ctui = (CTUnsignedInt) value;
                impl.setAxIdArray((int) arg, ctui);
                return;
            }
            default: {
                CTBubbleSer ser = (CTBubbleSer) value;
                impl.setSerArray((int) arg, ser);
            }
        }
    }
}
