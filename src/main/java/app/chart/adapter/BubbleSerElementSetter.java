/*
 * Adapts a bubble series element to a BiConsumer that replaces the error bars or data point at
 * index arg with value.
 */
package app.chart.adapter;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTErrBars;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;

public final class BubbleSerElementSetter implements BiConsumer {
    public final int selector;
    public final CTBubbleSerImpl impl;

    public BubbleSerElementSetter(CTBubbleSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg, Object value) {
        // Selector 0 takes a CTErrBars and any other selector a CTDPt; a value of another type
        // throws ClassCastException.
        switch (selector) {
            case 0:
                CTErrBars bars = (CTErrBars) value;
                impl.setErrBarsArray((int) arg, bars);
                return;
            default:
                CTDPt pt = (CTDPt) value;
                impl.setDPtArray((int) arg, pt);
        }
    }
}
