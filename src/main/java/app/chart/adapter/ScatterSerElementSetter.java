/*
 * Adapts a scatter series element to a BiConsumer that replaces the data point or error bars at
 * index arg with value.
 */
package app.chart.adapter;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTErrBars;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;

public final class ScatterSerElementSetter implements BiConsumer {
    public final int selector;
    public final CTScatterSerImpl impl;

    public ScatterSerElementSetter(CTScatterSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg, Object value) {
        // Selector 0 takes a CTDPt and any other a CTErrBars, reversed from
        // BubbleSerElementSetter; a value of another type throws ClassCastException.
        switch (selector) {
            case 0: {
                CTDPt pt = (CTDPt) value;
                impl.setDPtArray((int) arg, pt);
                return;
            }
            default: {
                CTErrBars bars = (CTErrBars) value;
                impl.setErrBarsArray((int) arg, bars);
            }
        }
    }
}
