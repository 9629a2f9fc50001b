/*
 * Adapts a bubble series element to a Function that reads or inserts one of its indexed child
 * lists.
 */
package app.chart.adapter;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;

public final class BubbleSerChildFunction implements Function {
    public final int selector;
    public final CTBubbleSerImpl impl;

    public BubbleSerChildFunction(CTBubbleSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final Object apply(Object arg) {
        // Selectors 0 and 3 read and insert trendlines respectively, 1 and 2 read and insert error
        // bars, 4 reads data points and any other value inserts one.
        switch (selector) {
            case 0:
                return impl.getTrendlineArray((int) arg);
            case 1:
                return impl.getErrBarsArray((int) arg);
            case 2:
                return impl.insertNewErrBars((int) arg);
            case 3:
                return impl.insertNewTrendline((int) arg);
            case 4:
                return impl.getDPtArray((int) arg);
            default:
                return impl.insertNewDPt((int) arg);
        }
    }
}
