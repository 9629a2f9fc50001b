/*
 * Adapts a scatter series element to a Function that reads or inserts one of its indexed child
 * lists, chosen by selector.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;

public final class ScatterSerChildFunction implements Function {
    public final int selector;
    public final CTScatterSerImpl impl;

    public ScatterSerChildFunction(CTScatterSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        // Selectors 0 and 3 read and insert error bars, 1 and 2 data points, 4 and any other value
        // trendlines; this numbering differs from BubbleSerChildFunction's.
        switch (selector) {
            case 0:
                return impl.getErrBarsArray((int) arg);
            case 1:
                return impl.getDPtArray((int) arg);
            case 2:
                return impl.insertNewDPt((int) arg);
            case 3:
                return impl.insertNewErrBars((int) arg);
            case 4:
                return impl.getTrendlineArray((int) arg);
            default:
                return impl.insertNewTrendline((int) arg);
        }
    }
}
