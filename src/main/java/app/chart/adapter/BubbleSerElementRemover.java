/*
 * Adapts a bubble series element to a Consumer that deletes one indexed child chosen by selector.
 */
package app.chart.adapter;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBubbleSerImpl;

public final class BubbleSerElementRemover implements Consumer {
    public final int selector;
    public final CTBubbleSerImpl impl;

    public BubbleSerElementRemover(CTBubbleSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg) {
        // Selector 0 removes error bars, 1 a trendline and any other value a data point; the
        // numbering differs from BubbleSerChildFunction's.
        switch (selector) {
            case 0:
                impl.removeErrBars((int) arg);
                return;
            case 1:
                impl.removeTrendline((int) arg);
                return;
            default:
                impl.removeDPt((int) arg);
        }
    }
}
