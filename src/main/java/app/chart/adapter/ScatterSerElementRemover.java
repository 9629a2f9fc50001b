/*
 * Adapts a scatter series element to a Consumer that deletes one indexed child chosen by selector.
 */
package app.chart.adapter;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterSerImpl;

public final class ScatterSerElementRemover implements Consumer {
    public final int selector;
    public final CTScatterSerImpl impl;

    public ScatterSerElementRemover(CTScatterSerImpl impl, int selector) {
        this.selector = selector;
        this.impl = impl;
    }

    @Override
    public final void accept(Object arg) {
        // Selector 0 removes a data point, 1 error bars and any other value a trendline, matching
        // ScatterSerSizeSupplier's numbering.
        switch (selector) {
            case 0:
                impl.removeDPt((int) arg);
                return;
            case 1:
                impl.removeErrBars((int) arg);
                return;
            default:
                impl.removeTrendline((int) arg);
        }
    }
}
